/*
 * Binds the relive-or-double dialog, whose root is a ConstraintLayout, by checking ten required
 * views one after another. Either inflate overload inflates the layout detached, adds it to the
 * parent when asked, and hands it to bind. bind stops at the first lookup that returns null and
 * reports that view's resource name in a NullPointerException. If no lookup returns null, bind
 * casts and wraps the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

public final class DialogReliveOrDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogReliveOrDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivRedBag,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlContainer,
      @NonNull ShapeLinearLayout sllConfirm, @NonNull TextView tvConfirm,
      @NonNull TextView tvTextBottom, @NonNull TextView tvTextMiddle, @NonNull TextView tvTextTop) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReliveOrDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReliveOrDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is qualified because the bare R here is the imported com.vallaria.ad.R.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_relive_or_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReliveOrDoubleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; for example, if ll_top is missing, the three image
    // views were found, id holds R.id.ll_top from com.yhtl.video.cgnr.R, and the six lookups after
    // it never run.
    missingId: {
      // iv_bg, iv_close and tv_confirm resolve through com.vallaria.ad.R, the rest through
      // com.yhtl.video.cgnr.R. Each must match the ID the inflated layout assigns.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_red_bag;
      ImageView ivRedBag = rootView.findViewById(id);
      if (ivRedBag == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.sll_confirm;
      // The lookup is cast to ShapeLinearLayout, so a view with this ID of another type fails with
      // ClassCastException instead of the missing-view exception.
      ShapeLinearLayout sllConfirm = rootView.findViewById(id);
      if (sllConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_text_bottom;
      TextView tvTextBottom = rootView.findViewById(id);
      if (tvTextBottom == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_text_middle;
      TextView tvTextMiddle = rootView.findViewById(id);
      if (tvTextMiddle == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_text_top;
      TextView tvTextTop = rootView.findViewById(id);
      if (tvTextTop == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; another root type throws
      // here.
      return new DialogReliveOrDoubleBinding((ConstraintLayout) rootView, ivBg, ivClose, ivRedBag,
          llTop, rlContainer, sllConfirm, tvConfirm, tvTextBottom, tvTextMiddle, tvTextTop);
    }
    // getResourceName maps the failing ID to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
