/*
 * Builds a binding for the dialog_withdraw_redpacked layout. Both inflate overloads create the
 * view tree from that layout and pass its root to bind. bind looks up thirteen required child
 * views by id, in a fixed order, and either returns a binding around the ConstraintLayout root or
 * throws naming the first id it could not find. Callers then reach the tree through getRoot.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class DialogWithdrawRedpackedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawRedpackedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogTaskRewardClose, @NonNull ImageView imgBg3, @NonNull ImageView imgBtn,
      @NonNull ImageView imgRedPackedView, @NonNull ImageView imgTitle,
      @NonNull ShapeLinearLayout lltBtn, @NonNull ShapeTextView tvBg, @NonNull TextView tvBg1,
      @NonNull ShapeTextView tvBgOne, @NonNull TextView tvBg2, @NonNull TextView tvNumber,
      @NonNull ShapeTextView tvRedPackedBadge, @NonNull TextView tvTaskRewardCopy) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawRedpackedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build layout params from, and the
    // root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawRedpackedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater uses parent only to create the root's layout
    // params. Attaching is done separately below, which lets both cases end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_withdraw_redpacked, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawRedpackedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first view that
    // was not found. Because checks run in this order, a layout missing both img_btn and tv_number
    // reports img_btn.
    missingId: {
      id = R.id.dialog_task_reward_close;
      ImageView dialogTaskRewardClose = rootView.findViewById(id);
      if (dialogTaskRewardClose == null) {
        break missingId;
      }

      id = R.id.img_bg3;
      ImageView imgBg3 = rootView.findViewById(id);
      if (imgBg3 == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.img_red_packed_view;
      ImageView imgRedPackedView = rootView.findViewById(id);
      if (imgRedPackedView == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.llt_btn;
      ShapeLinearLayout lltBtn = rootView.findViewById(id);
      if (lltBtn == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ShapeTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg1;
      TextView tvBg1 = rootView.findViewById(id);
      if (tvBg1 == null) {
        break missingId;
      }

      id = R.id.tv_bg_1;
      ShapeTextView tvBgOne = rootView.findViewById(id);
      if (tvBgOne == null) {
        break missingId;
      }

      id = R.id.tv_bg2;
      TextView tvBg2 = rootView.findViewById(id);
      if (tvBg2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_red_packed_badge;
      ShapeTextView tvRedPackedBadge = rootView.findViewById(id);
      if (tvRedPackedBadge == null) {
        break missingId;
      }

      id = R.id.tv_task_reward_copy;
      TextView tvTaskRewardCopy = rootView.findViewById(id);
      if (tvTaskRewardCopy == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type fails here with ClassCastException even when all thirteen children were found.
      return new DialogWithdrawRedpackedBinding((ConstraintLayout) rootView,
          dialogTaskRewardClose, imgBg3, imgBtn, imgRedPackedView, imgTitle, lltBtn, tvBg, tvBg1,
          tvBgOne, tvBg2, tvNumber, tvRedPackedBadge, tvTaskRewardCopy);
    }
    // getResourceName turns the integer id left by the break into its package:type/name form, so
    // the exception message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
