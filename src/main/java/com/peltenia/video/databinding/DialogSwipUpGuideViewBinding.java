/*
 * Binds the swipe-up guide dialog, a ConstraintLayout root holding a LinearLayout and a PAG
 * animation view. inflate produces the view detached, optionally attaches it to the parent, and
 * passes it to bind. bind casts the root, then checks ll_step_three and pag_player in that order,
 * and throws naming the first one it cannot find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;

import org.libpag.PAGView;

public final class DialogSwipUpGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogSwipUpGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout llStepThree,
      @NonNull PAGView pagPlayer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root handed to bind is the inflated view itself, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_swip_up_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding bind(@NonNull View rootView) {
    // The root is cast once and reused as layoutContent, so a non-ConstraintLayout root fails here
    // before any child is checked.
    ConstraintLayout layoutContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ll_step_three;
      LinearLayout llStepThree = rootView.findViewById(id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.pag_player;
      // The result is cast to org.libpag's PAGView, so a view with this ID of another type throws
      // ClassCastException.
      PAGView pagPlayer = rootView.findViewById(id);
      if (pagPlayer == null) {
        break missingId;
      }

      return new DialogSwipUpGuideViewBinding((ConstraintLayout) rootView, layoutContent,
          llStepThree, pagPlayer);
    }
    // id names the view whose lookup returned null, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
