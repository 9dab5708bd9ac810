/*
 * Binds the pay-type switch dialog, whose root is a ShapeRelativeLayout rather than a
 * ConstraintLayout, after checking eight required child views. inflate creates the view detached,
 * optionally adds it to the parent, and hands it to bind. bind performs the lookups in a fixed
 * order. The first null lookup aborts with a NullPointerException carrying that view's resource
 * name. When all lookups succeed, bind casts the root and wraps it.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.yhtl.video.cgnr.R;

public final class DialogSwitchPayTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  private DialogSwitchPayTypeBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivClose, @NonNull ImageView ivWechat, @NonNull RelativeLayout rlTypeAlipay,
      @NonNull RelativeLayout rlTypeWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached separately below, so bind
    // always sees the inflated root.
    View root = inflater.inflate(R.layout.dialog_switch_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPayTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so if several views are missing, only the earliest,
      // starting with cb_alipay, is reported.
      id = R.id.cb_alipay;
      // The CheckBox type is applied by cast on assignment; a view with this ID of another type
      // throws ClassCastException instead of counting as missing.
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      // iv_close and tv_title resolve through com.vallaria.ad.R, while the other six IDs use
      // com.yhtl.video.cgnr.R.
      id = com.vallaria.ad.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rl_type_alipay;
      RelativeLayout rlTypeAlipay = rootView.findViewById(id);
      if (rlTypeAlipay == null) {
        break missingId;
      }

      id = R.id.rl_type_wechat;
      RelativeLayout rlTypeWechat = rootView.findViewById(id);
      if (rlTypeWechat == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeRelativeLayout, matching the type getRoot returns, or this cast
      // throws.
      return new DialogSwitchPayTypeBinding((ShapeRelativeLayout) rootView, cbAlipay, cbWechat,
          ivAlipay, ivClose, ivWechat, rlTypeAlipay, rlTypeWechat, tvTitle);
    }
    // id still holds the ID of the failed lookup, so the message names the specific view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
