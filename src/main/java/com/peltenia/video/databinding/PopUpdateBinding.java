/*
 * Builds a typed binding for a ConstraintLayout root with a cancel ImageView, confirm, tips, info,
 * version and wait TextViews, an update ImageView and an UpdateProgressView. Both inflate
 * overloads create the tree and hand its root to bind. bind looks up the eight children in order,
 * records each id before its lookup, and throws a NullPointerException naming the first one
 * missing. The root is cast to ConstraintLayout only when all are found.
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

import com.vallaria.ad.R;
import com.peltenia.video.ui.widget.UpdateProgressView;

/**
 * Binds pop_update, inflated from com.yhtl.video.cgnr.R, while the unqualified R in this file is
 * com.vallaria.ad.R.
 */
public final class PopUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView tipsTv, @NonNull TextView updateInfoTv,
      @NonNull ImageView updateIv, @NonNull UpdateProgressView updatePv,
      @NonNull TextView versionTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent. The addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.pop_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first two lookups use the unqualified R, and the remaining six qualify
      // com.yhtl.video.cgnr.R. Only the int value reaches findViewById.
      id = R.id.cancel_tv;
      // cancel_tv must be an ImageView here. A view with this id of another type fails the cast
      // with ClassCastException instead of reaching the missing-id path.
      ImageView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.update_info_tv;
      TextView updateInfoTv = rootView.findViewById(id);
      if (updateInfoTv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.update_iv;
      ImageView updateIv = rootView.findViewById(id);
      if (updateIv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.update_pv;
      // The assignment casts the found view, so the view with this id must be an
      // UpdateProgressView or a subclass of it.
      UpdateProgressView updatePv = rootView.findViewById(id);
      if (updatePv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.version_tv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.wait_tv;
      TextView waitTv = rootView.findViewById(id);
      if (waitTv == null) {
        break missingId;
      }

      return new PopUpdateBinding((ConstraintLayout) rootView, cancelTv, confirmTv, tipsTv,
          updateInfoTv, updateIv, updatePv, versionTv, waitTv);
    }
    // For example, with every child but wait_tv present, id still holds wait_tv here, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
