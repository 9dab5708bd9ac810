/*
 * Builds a binding for the dialog_withdraw_success_view layout. The inflate overloads create the
 * view tree from that layout and pass its root to bind. bind checks sixteen required child views
 * by id, one after another, and either wraps the ConstraintLayout root in a new binding or throws,
 * naming the first id that is absent. Each lookup also fixes the view type expected for its id, so
 * a layout change that alters a view's class shows up as a failure in bind.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class DialogWithdrawSuccessViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawSuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogTaskRewardClose, @NonNull TextView imgBg3,
      @NonNull ShapeTextView imgBtn, @NonNull ImageView imgCenterWx,
      @NonNull ImageView imgHappyToAccept, @NonNull ImageView imgIngots,
      @NonNull ImageView imgTitle, @NonNull LinearLayout lltCenter,
      @NonNull ShapeTextView stvContentBg, @NonNull ShapeTextView tvBg,
      @NonNull ShapeTextView tvBgOne, @NonNull TextView tvCenterCopy,
      @NonNull TextView tvIngotsNumber, @NonNull TextView tvSuccess,
      @NonNull TextView tvTryAgainTitle, @NonNull TextView tvWxMoney) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no container and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only supplies layout params here, and the
    // attach step below is done separately, so both paths go through bind.
    View root = inflater.inflate(R.layout.dialog_withdraw_success_view, parent, false);
    // A true flag with a null parent fails at parent.addView with a NullPointerException, so a
    // parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so when a break leaves the block, id names the first
    // missing view in this order; a later missing view is only reported once the earlier ones
    // exist.
    missingId: {
      id = R.id.dialog_task_reward_close;
      ImageView dialogTaskRewardClose = rootView.findViewById(id);
      if (dialogTaskRewardClose == null) {
        break missingId;
      }

      id = R.id.img_bg3;
      // findViewById is generic, so this variable sets the expected type: the view with id img_bg3
      // must be a TextView, and a view of an unrelated class throws ClassCastException on this
      // assignment, not a break.
      TextView imgBg3 = rootView.findViewById(id);
      if (imgBg3 == null) {
        break missingId;
      }

      id = R.id.img_btn;
      // Likewise, the view with id img_btn must be a ShapeTextView for this assignment to succeed.
      ShapeTextView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_center_wx;
      ImageView imgCenterWx = rootView.findViewById(id);
      if (imgCenterWx == null) {
        break missingId;
      }

      id = R.id.img_happy_to_accept;
      ImageView imgHappyToAccept = rootView.findViewById(id);
      if (imgHappyToAccept == null) {
        break missingId;
      }

      id = R.id.img_ingots;
      ImageView imgIngots = rootView.findViewById(id);
      if (imgIngots == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llt_center;
      LinearLayout lltCenter = rootView.findViewById(id);
      if (lltCenter == null) {
        break missingId;
      }

      id = R.id.stv_content_bg;
      ShapeTextView stvContentBg = rootView.findViewById(id);
      if (stvContentBg == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // tv_bg_1 is a separate id from tv_bg, and both must be present in the layout.
      id = R.id.tv_bg_1;
      ShapeTextView tvBgOne = rootView.findViewById(id);
      if (tvBgOne == null) {
        break missingId;
      }

      id = R.id.tv_center_copy;
      TextView tvCenterCopy = rootView.findViewById(id);
      if (tvCenterCopy == null) {
        break missingId;
      }

      id = R.id.tv_ingots_number;
      TextView tvIngotsNumber = rootView.findViewById(id);
      if (tvIngotsNumber == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_try_again_title;
      TextView tvTryAgainTitle = rootView.findViewById(id);
      if (tvTryAgainTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_money;
      TextView tvWxMoney = rootView.findViewById(id);
      if (tvWxMoney == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here after every lookup has passed.
      return new DialogWithdrawSuccessViewBinding((ConstraintLayout) rootView,
          dialogTaskRewardClose, imgBg3, imgBtn, imgCenterWx, imgHappyToAccept, imgIngots, imgTitle,
          lltCenter, stvContentBg, tvBg, tvBgOne, tvCenterCopy, tvIngotsNumber, tvSuccess,
          tvTryAgainTitle, tvWxMoney);
    }
    // The id left by the break is turned into its package:type/name string, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
