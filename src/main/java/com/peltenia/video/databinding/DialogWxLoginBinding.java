/*
 * Binds the dialog_wx_login layout to a typed holder. inflate builds the view tree from the layout
 * and hands it to bind, which looks up twelve required child views by id and throws
 * NullPointerException if any is absent. Only the root RelativeLayout is kept, and it is exposed
 * through getRoot. Resource ids come from two generated R classes, and both are resolved against
 * the same view tree at run time.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

public final class DialogWxLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Receives every bound view, but assigns only rootView; the other arguments are not retained, so
   * callers reach child views only through getRoot().
   */
  private DialogWxLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView bubbleTips, @NonNull ImageView imgLogin, @NonNull ImageView ivClose,
      @NonNull ShapeRelativeLayout llAlipayLoginBtn, @NonNull LinearLayout lltAgreement,
      @NonNull LinearLayout lltLogin, @NonNull ShapeRelativeLayout rlWxLoginBtn,
      @NonNull ShapeTextView shapeTextTips, @NonNull ShapeTextView tvBg,
      @NonNull TextView tvCheckAgreeCopy, @NonNull TextView tvWxCopy) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes in the XML have no parent LayoutParams to
    // be generated against, and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so a parent only supplies LayoutParams. Attaching
    // is done separately below, so the value passed to bind is always the layout root and not the
    // parent.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_wx_login, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this dereference throws NullPointerException,
      // so a parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_icon;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id; a view of another class than the declared type fails at this assignment
      // with ClassCastException.
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.bubble_tips;
      ImageView bubbleTips = rootView.findViewById(id);
      if (bubbleTips == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.img_login;
      ImageView imgLogin = rootView.findViewById(id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.ll_alipay_login_btn;
      ShapeRelativeLayout llAlipayLoginBtn = rootView.findViewById(id);
      if (llAlipayLoginBtn == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.llt_agreement;
      LinearLayout lltAgreement = rootView.findViewById(id);
      if (lltAgreement == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.llt_login;
      LinearLayout lltLogin = rootView.findViewById(id);
      if (lltLogin == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rl_wx_login_btn;
      ShapeRelativeLayout rlWxLoginBtn = rootView.findViewById(id);
      if (rlWxLoginBtn == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.shape_text_tips;
      ShapeTextView shapeTextTips = rootView.findViewById(id);
      if (shapeTextTips == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_bg;
      ShapeTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_check_agree_copy;
      TextView tvCheckAgreeCopy = rootView.findViewById(id);
      if (tvCheckAgreeCopy == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_wx_copy;
      TextView tvWxCopy = rootView.findViewById(id);
      if (tvWxCopy == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogWxLoginBinding((RelativeLayout) rootView, appIcon, bubbleTips, imgLogin,
          ivClose, llAlipayLoginBtn, lltAgreement, lltLogin, rlWxLoginBtn, shapeTextTips, tvBg,
          tvCheckAgreeCopy, tvWxCopy);
    }
    // id still holds the lookup that failed. For example, a layout lacking tv_bg breaks out with
    // id set to that resource, and getResourceName turns it into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
