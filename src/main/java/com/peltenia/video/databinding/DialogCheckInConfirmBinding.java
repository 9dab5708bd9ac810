/*
 * Inflates the dialog_check_in_confirm layout and checks that it contains the seventeen views the
 * binding requires. The ids come from two R classes. ad_container and iv_close come from the
 * imported com.vallaria.ad.R, and all the others are written out as com.yhtl.video.cgnr.R. Both
 * inflate overloads end in bind. bind walks the ids in a fixed order and either builds the binding
 * around the root or throws naming the first missing id. Only the root LinearLayout is kept, and
 * getRoot exposes it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallaria.ad.R;

public final class DialogCheckInConfirmBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout; it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private DialogCheckInConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
      @NonNull ImageView ivClose, @NonNull ImageView ivNativeClose, @NonNull ImageView ivStepOne,
      @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llTop, @NonNull ProgressBar pbStepOne,
      @NonNull ProgressBar pbStepTwo, @NonNull ShapeRelativeLayout srlTitle,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo, @NonNull TextView tvUnit) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static DialogCheckInConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R is com.vallaria.ad.R, so the layout and most ids name com.yhtl.video.cgnr.R in
    // full. Only ad_container and iv_close come from the imported class.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_check_in_confirm, parent, false);
    // Attaching needs a non-null parent; a null parent with true throws NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInConfirmBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // ad_container is looked up first, so if it is absent it is the id reported, whatever else
      // is also missing.
      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // From here on, every id except iv_close is taken from com.yhtl.video.cgnr.R; a value that
      // differs from the id in the inflated layout makes that lookup return null.
      id = com.yhtl.video.cgnr.R.id.ad_container_parent;
      FrameLayout adContainerParent = (FrameLayout) rootView.findViewById(id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_native_close;
      ImageView ivNativeClose = (ImageView) rootView.findViewById(id);
      if (ivNativeClose == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_step_one;
      ImageView ivStepOne = (ImageView) rootView.findViewById(id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_step_three;
      ImageView ivStepThree = (ImageView) rootView.findViewById(id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_step_two;
      ImageView ivStepTwo = (ImageView) rootView.findViewById(id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.ll_amount;
      LinearLayout llAmount = (LinearLayout) rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // Each view must be a ProgressBar or subclass; a view of another class with this id makes
      // the cast throw ClassCastException rather than report a missing id.
      id = com.yhtl.video.cgnr.R.id.pb_step_one;
      ProgressBar pbStepOne = (ProgressBar) rootView.findViewById(id);
      if (pbStepOne == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.pb_step_two;
      ProgressBar pbStepTwo = (ProgressBar) rootView.findViewById(id);
      if (pbStepTwo == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.srl_title;
      ShapeRelativeLayout srlTitle = (ShapeRelativeLayout) rootView.findViewById(id);
      if (srlTitle == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_step_three;
      TextView tvStepThree = (TextView) rootView.findViewById(id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_step_two;
      TextView tvStepTwo = (TextView) rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned non-null; the root element must be a
      // LinearLayout for this cast to succeed.
      return new DialogCheckInConfirmBinding((LinearLayout) rootView, adContainer,
          adContainerParent, ivClose, ivNativeClose, ivStepOne, ivStepThree, ivStepTwo, llAmount,
          llTop, pbStepOne, pbStepTwo, srlTitle, tvAccount, tvAmount, tvStepThree, tvStepTwo,
          tvUnit);
    }
    // id is left at the value of the failed lookup, so the name resolved here is that of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
