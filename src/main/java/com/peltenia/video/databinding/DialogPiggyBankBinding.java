/*
 * Wraps the inflated piggy-bank dialog, whose root is a ConstraintLayout, after checking that its
 * two image views exist. inflate creates the view detached, optionally adds it to the parent, and
 * passes it to bind, which checks iv_bg before iv_close and throws naming the first one not found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

/**
 * Binds dialog_piggy_bank. The layout is named through com.yhtl.video.cgnr.R, while both view IDs
 * come from the imported com.vallaria.ad.R.
 */
public final class DialogPiggyBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogPiggyBankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPiggyBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPiggyBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; the following addView attaches it,
    // so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_piggy_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPiggyBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even when
      // both images were found.
      return new DialogPiggyBankBinding((ConstraintLayout) rootView, ivBg, ivClose);
    }
    // id still holds the value whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
