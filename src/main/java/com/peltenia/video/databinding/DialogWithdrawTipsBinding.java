/*
 * Builds a binding for the dialog_withdraw_tips layout. The inflate overloads create the view tree
 * from that layout and pass its root to bind. bind looks up fifteen required child views in a
 * fixed order and either returns a binding around the ConstraintLayout root or throws, naming the
 * first id it could not find. One of those ids is taken from another module's R class, so this
 * layout depends on that module's id being present in its tree.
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

public final class DialogWithdrawTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogTaskRewardClose, @NonNull ImageView imgBtn,
      @NonNull ImageView imgTitle, @NonNull ShapeLinearLayout lltBtn,
      @NonNull ShapeTextView stvContentBg, @NonNull ShapeTextView tvBg, @NonNull TextView tvBg1,
      @NonNull ShapeTextView tvBgOne, @NonNull TextView tvBg2, @NonNull TextView tvBg3,
      @NonNull TextView tvContinuousCopy, @NonNull TextView tvGiveUp,
      @NonNull TextView tvWithdrawCopy2, @NonNull TextView tvWithdrawCountDown,
      @NonNull TextView tvWithdrawCountDownTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent is used only to derive layout params. The attach step
    // below is done separately, and both cases end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_withdraw_tips, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being looked up, so a break leaves id naming the
    // first missing view. If both tv_bg2 and tv_withdraw_count_down are absent, only tv_bg2 is
    // reported.
    missingId: {
      id = R.id.dialog_task_reward_close;
      ImageView dialogTaskRewardClose = rootView.findViewById(id);
      if (dialogTaskRewardClose == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = rootView.findViewById(id);
      if (imgBtn == null) {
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

      // tv_bg1, tv_bg_1 and tv_bg are three distinct ids, and the layout must contain all of them.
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

      id = R.id.tv_bg3;
      TextView tvBg3 = rootView.findViewById(id);
      if (tvBg3 == null) {
        break missingId;
      }

      id = R.id.tv_continuous_copy;
      TextView tvContinuousCopy = rootView.findViewById(id);
      if (tvContinuousCopy == null) {
        break missingId;
      }

      // This id comes from com.vallaria.ad.R rather than the app's R. The search still runs over this
      // layout's tree, so the layout must contain a view carrying that id.
      id = com.vallaria.ad.R.id.tv_give_up;
      TextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_copy2;
      TextView tvWithdrawCopy2 = rootView.findViewById(id);
      if (tvWithdrawCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count_down;
      TextView tvWithdrawCountDown = rootView.findViewById(id);
      if (tvWithdrawCountDown == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_count_down_title;
      TextView tvWithdrawCountDownTitle = rootView.findViewById(id);
      if (tvWithdrawCountDownTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element; another root type fails
      // here with ClassCastException even when all fifteen lookups succeed.
      return new DialogWithdrawTipsBinding((ConstraintLayout) rootView, dialogTaskRewardClose,
          imgBtn, imgTitle, lltBtn, stvContentBg, tvBg, tvBg1, tvBgOne, tvBg2, tvBg3,
          tvContinuousCopy, tvGiveUp, tvWithdrawCopy2, tvWithdrawCountDown,
          tvWithdrawCountDownTitle);
    }
    // getResourceName converts the id left by the break into its package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
