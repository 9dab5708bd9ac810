/*
 * Builds a binding for the dialog_withdrawa_suc layout, whose root is a RelativeLayout rather than
 * a ConstraintLayout. The inflate overloads create the view tree from that layout and pass its
 * root to bind. bind looks up seventeen required child views in a fixed order and either wraps the
 * root in a new binding or throws, naming the first missing id. Ids are taken from two R classes,
 * and the short name R refers to the imported library class, so every reference has to be read
 * carefully when editing.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

/**
 * In this file the short name R is com.vallaria.ad.R, per the import. The layout and most ids are
 * written out as com.yhtl.video.cgnr.R, so an unqualified R here does not refer to the app's
 * class.
 */
public final class DialogWithdrawaSucBinding implements ViewBinding {
  /**
   * The top view of the layout, a RelativeLayout, assigned once in the constructor and returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  private DialogWithdrawaSucBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWechatBig, @NonNull RelativeLayout rlContent,
      @NonNull ShapeRelativeLayout srlNotification, @NonNull ShapeTextView stvConfirm,
      @NonNull ShapeTextView stvName, @NonNull ShapeTextView stvTopBg, @NonNull TextView tvAmount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawBusinessKey, @NonNull TextView tvWithdrawBusinessValue,
      @NonNull TextView tvWithdrawTimeKey, @NonNull TextView tvWithdrawTimeValue,
      @NonNull TextView tvWithdrawTypeKey, @NonNull TextView tvWithdrawTypeValue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawaSucBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawaSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with the app's fully qualified R because the short R in this file refers
    // to the library class. The attach flag is false so that parent only provides layout params.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_withdrawa_suc, parent, false);
    // If attachToParent is true, parent must not be null, because parent.addView would then throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawaSucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so a break leaves id naming the first view that
    // was not found. Views are checked in this order, so with both iv_head and tv_amount missing,
    // iv_head is the one reported.
    missingId: {
      // iv_head, tv_subtitle and tv_title resolve through com.vallaria.ad.R. The others use the app's
      // R, and all of them are searched in this one view tree.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_wechat_big;
      ImageView ivWechatBig = rootView.findViewById(id);
      if (ivWechatBig == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rl_content;
      // rl_content is a RelativeLayout child inside the tree, separate from the RelativeLayout
      // root that getRoot returns.
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.srl_notification;
      // The variable type sets what findViewById must return: the view with id srl_notification
      // has to be a ShapeRelativeLayout, and any other class throws ClassCastException here rather
      // than triggering a break.
      ShapeRelativeLayout srlNotification = rootView.findViewById(id);
      if (srlNotification == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_confirm;
      ShapeTextView stvConfirm = rootView.findViewById(id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_name;
      ShapeTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_top_bg;
      ShapeTextView stvTopBg = rootView.findViewById(id);
      if (stvTopBg == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      // This short R is the imported library class, so editing this line to the app's R would look
      // up a different id.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_business_key;
      TextView tvWithdrawBusinessKey = rootView.findViewById(id);
      if (tvWithdrawBusinessKey == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_business_value;
      TextView tvWithdrawBusinessValue = rootView.findViewById(id);
      if (tvWithdrawBusinessValue == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_time_key;
      TextView tvWithdrawTimeKey = rootView.findViewById(id);
      if (tvWithdrawTimeKey == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_time_value;
      TextView tvWithdrawTimeValue = rootView.findViewById(id);
      if (tvWithdrawTimeValue == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_type_key;
      TextView tvWithdrawTypeKey = rootView.findViewById(id);
      if (tvWithdrawTypeKey == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_withdraw_type_value;
      TextView tvWithdrawTypeValue = rootView.findViewById(id);
      if (tvWithdrawTypeValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here after all seventeen lookups have passed.
      return new DialogWithdrawaSucBinding((RelativeLayout) rootView, ivHead, ivWechat,
          ivWechatBig, rlContent, srlNotification, stvConfirm, stvName, stvTopBg, tvAmount,
          tvSubtitle, tvTitle, tvWithdrawBusinessKey, tvWithdrawBusinessValue, tvWithdrawTimeKey,
          tvWithdrawTimeValue, tvWithdrawTypeKey, tvWithdrawTypeValue);
    }
    // The integer id left by the break is turned into its package:type/name text, whichever of the
    // two R classes it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
