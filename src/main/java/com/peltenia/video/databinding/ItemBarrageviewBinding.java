/*
 * View binding for the item_barrageview layout, which has a ConstraintLayout root. bind checks for
 * a ShapeImageView and a ShapeTextView by id and throws if either is missing. It keeps only the
 * root, which getRoot returns.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class ItemBarrageviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Both child views are checked but not stored; callers look them up through getRoot().
   */
  private ItemBarrageviewBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeImageView imgBarrageHead, @NonNull ShapeTextView tvBarrageContent) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBarrageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.item_barrageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labelled block, leaving id on the failing lookup, so the
    // exception below names it.
    missingId: {
      id = R.id.img_barrage_head;
      ShapeImageView imgBarrageHead = rootView.findViewById(id);
      if (imgBarrageHead == null) {
        break missingId;
      }

      id = R.id.tv_barrage_content;
      ShapeTextView tvBarrageContent = rootView.findViewById(id);
      if (tvBarrageContent == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, the cast throws ClassCastException.
      return new ItemBarrageviewBinding((ConstraintLayout) rootView, imgBarrageHead,
          tvBarrageContent);
    }
    // The resource name, such as the one for tv_barrage_content when it is absent, is more
    // readable in the message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
