/*
 * Binds the second guide dialog by checking six required child views beneath a ConstraintLayout
 * root, which also serves as the content layout. inflate inflates the layout detached, optionally
 * adds it to the parent, then calls bind. bind walks the lookups in order and throws with the
 * resource name of the first view it cannot find.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;

public final class DialogSecondGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogSecondGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull ImageView ivOk,
      @NonNull RelativeLayout rlStepTwo, @NonNull TextView tvContent, @NonNull TextView tvContent2,
      @NonNull TextView tvRedbagNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the addView below does the
    // attaching when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_second_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondGuideViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists; layoutContent and rootView refer to the same
    // object.
    ConstraintLayout layoutContent = (ConstraintLayout) rootView;

    int id;
    // When a break leaves this block, id is the ID whose lookup failed; for example, if
    // tv_redbag_num is missing, id equals R.id.tv_redbag_num and the tv_title lookup never runs.
    missingId: {
      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.rl_step_two;
      RelativeLayout rlStepTwo = rootView.findViewById(id);
      if (rlStepTwo == null) {
        break missingId;
      }

      // tv_content and tv_title come from com.vallaria.ad.R, the other IDs from this package's R. A
      // mismatch with the layout shows up as a missing view.
      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_redbag_num;
      TextView tvRedbagNum = rootView.findViewById(id);
      if (tvRedbagNum == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSecondGuideViewBinding((ConstraintLayout) rootView, layoutContent, ivOk,
          rlStepTwo, tvContent, tvContent2, tvRedbagNum, tvTitle);
    }
    // Resolves the failing ID to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
