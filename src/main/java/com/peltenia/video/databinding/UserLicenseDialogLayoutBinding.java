/*
 * Binds user_license_dialog_layout: a FrameLayout root with cancel and OK buttons, a middle line
 * view, and content, subtitle and title TextViews. inflate builds the tree and hands its root to
 * bind. bind checks six ids in a fixed order and throws a NullPointerException naming the first
 * missing one. Otherwise it casts the root to FrameLayout and returns the binding.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;
import com.peltenia.video.ui.widget.AnimButton;

public final class UserLicenseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UserLicenseDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull AnimButton btnOk,
      @NonNull View middleHorizontalLine, @NonNull TextView tvContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. The addView below does that when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_license_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // btn_ok must be an AnimButton or a subclass of it. Any other view type with this id fails
      // the cast rather than reporting a missing id.
      AnimButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_line;
      // Typed as plain View, so a widget of any type carrying middle_horizontal_line satisfies the
      // check.
      View middleHorizontalLine = rootView.findViewById(id);
      if (middleHorizontalLine == null) {
        break missingId;
      }

      // The last three ids come from com.vallaria.ad.R and the first three from the app's R. Only the
      // int value is matched.
      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all six lookups succeed.
      return new UserLicenseDialogLayoutBinding((FrameLayout) rootView, btnCancel, btnOk,
          middleHorizontalLine, tvContent, tvSubtitle, tvTitle);
    }
    // For example, if btn_ok is absent, the checks stop there and the message names btn_ok even
    // when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
