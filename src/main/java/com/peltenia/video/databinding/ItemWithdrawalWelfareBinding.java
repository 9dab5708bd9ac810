/*
 * Binds the item_withdrawal_welfare layout, a ShapeConstraintLayout root holding an icon, a
 * progress bar, a confirm button, and amount, content and count texts. inflate creates the tree
 * and hands the root to bind. bind checks six children by id and throws a NullPointerException
 * naming the first one absent. Ids come from two R classes, and each lookup must use the class
 * whose id is actually set in the layout.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

/**
 * Plain R in this file is com.vallaria.ad.R; app resources are written out as com.yhtl.video.cgnr.R.
 */
public final class ItemWithdrawalWelfareBinding implements ViewBinding {
  /**
   * Root ShapeConstraintLayout of the inflated layout, returned as-is by getRoot.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Private so a binding exists only after bind has found all six children.
   */
  private ItemWithdrawalWelfareBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ProgressBar progressCurrentNumber,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull ShapeTextView stvConfirm,
      @NonNull TextView tvAmount, @NonNull TextView tvContent, @NonNull TextView tvCurrentNumber) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied; the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the ShapeConstraintLayout root and not the parent;
    // passing attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.item_withdrawal_welfare, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalWelfareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null jumps past the return to the throw, leaving id on the missing view; for
    // example, if stv_confirm is absent, tv_amount and the later ids are never searched.
    missingId: {
      // iv_icon and tv_content resolve through com.vallaria.ad.R because of the import.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.progress_current_number;
      ProgressBar progressCurrentNumber = rootView.findViewById(id);
      if (progressCurrentNumber == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast with no lookup; a root of another type throws
      // ClassCastException.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = com.yhtl.video.cgnr.R.id.stv_confirm;
      ShapeTextView stvConfirm = rootView.findViewById(id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_current_number;
      TextView tvCurrentNumber = rootView.findViewById(id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rootLayout.
      return new ItemWithdrawalWelfareBinding((ShapeConstraintLayout) rootView, ivIcon,
          progressCurrentNumber, rootLayout, stvConfirm, tvAmount, tvContent, tvCurrentNumber);
    }
    // Only reached by a break, so id names the first missing view; getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
