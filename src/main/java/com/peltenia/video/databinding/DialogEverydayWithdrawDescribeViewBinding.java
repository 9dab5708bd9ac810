/*
 * Inflates the dialog_everyday_withdraw_describe_view layout and checks that its four required
 * views exist. Both inflate overloads end in bind. bind looks up dialog_close and tv_content from
 * the imported com.vallaria.ad.R, and img_bg3 and tv_bg from com.yhtl.video.cgnr.R. It throws
 * naming the first missing id, or wraps the root ConstraintLayout.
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

import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

public final class DialogEverydayWithdrawDescribeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogEverydayWithdrawDescribeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView imgBg3, @NonNull ShapeTextView tvBg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayWithdrawDescribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayWithdrawDescribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.yhtl.video.cgnr.R, while the imported R is com.vallaria.ad.R.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_everyday_withdraw_describe_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayWithdrawDescribeViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Checked first, so a missing dialog_close is reported even if later views are also absent.
      id = R.id.dialog_close;
      ImageView dialogClose = (ImageView) rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      // The view with this id must be a TextView or subclass; any other class makes the cast throw
      // ClassCastException.
      id = com.yhtl.video.cgnr.R.id.img_bg3;
      TextView imgBg3 = (TextView) rootView.findViewById(id);
      if (imgBg3 == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_bg;
      ShapeTextView tvBg = (ShapeTextView) rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All four lookups succeeded; the root element must be a ConstraintLayout or the cast fails.
      return new DialogEverydayWithdrawDescribeViewBinding((ConstraintLayout) rootView, dialogClose,
          imgBg3, tvBg, tvContent);
    }
    // id still holds the failed lookup's value, so its resource name identifies the missing view
    // in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
