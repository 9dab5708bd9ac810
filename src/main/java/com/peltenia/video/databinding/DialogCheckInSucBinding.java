/*
 * Inflates the dialog_check_in_suc layout and confirms that its six required views exist. Both
 * inflate overloads finish in bind. bind checks img_close, iv_alipay and tv_bg from the app R
 * class, then three ids from com.vallaria.ad.R. It throws with the resource name of the first id
 * that is not found, and otherwise wraps the root RelativeLayout.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class DialogCheckInSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogCheckInSucBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivAlipay, @NonNull ShapeLinearLayout tvBg,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is done below only on request; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_check_in_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInSucBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Lookup order decides which id is named when several are missing; img_close is checked
      // first.
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = (ImageView) rootView.findViewById(id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeLinearLayout tvBg = (ShapeLinearLayout) rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // tv_confirm, tv_content and tv_title come from the com.vallaria.ad R class. They must match the
      // ids in the inflated layout.
      id = com.vallaria.ad.R.id.tv_confirm;
      ShapeTextView tvConfirm = (ShapeTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the root element must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new DialogCheckInSucBinding((RelativeLayout) rootView, imgClose, ivAlipay, tvBg,
          tvConfirm, tvContent, tvTitle);
    }
    // id holds the first id whose lookup returned null, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
