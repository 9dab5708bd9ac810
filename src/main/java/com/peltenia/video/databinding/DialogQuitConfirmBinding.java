/*
 * Inflates or wraps the quit-confirmation dialog, checking that six required views exist under its
 * ConstraintLayout root before a binding is built. Inflation never attaches through the inflater;
 * attaching is an optional separate addView, after which bind runs. bind looks the views up in a
 * fixed order, and the first null lookup aborts with a NullPointerException that carries the
 * view's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

/**
 * Binds dialog_quit_confirm. IDs are split between two R classes: iv_close and tv_hint come from
 * com.vallaria.ad.R, the other four from com.yhtl.video.cgnr.R.
 */
public final class DialogQuitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogQuitConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon3, @NonNull ShapeRelativeLayout srlContent,
      @NonNull TextView tvHint, @NonNull ShapeTextView tvQuit, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is qualified with com.yhtl.video.cgnr.R because the unqualified R in this file
    // is the imported com.vallaria.ad.R.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_quit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all its descendants, so each view may sit at any depth;
    // the first null ends the block with id still set to the failing ID.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_icon3;
      ImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.srl_content;
      ShapeRelativeLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_quit;
      // The generic findViewById is cast to the assigned type, so a view with this ID that is not
      // a ShapeTextView throws ClassCastException rather than being reported as missing.
      ShapeTextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogQuitConfirmBinding((ConstraintLayout) rootView, ivClose, ivIcon3, srlContent,
          tvHint, tvQuit, tvWithdrawal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
