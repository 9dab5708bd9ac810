/*
 * Binds the fragment_withdrawal_welfare layout to typed references to its views. inflate builds
 * the view tree, attaches it to the parent only if asked, and passes the root to bind. bind looks
 * up fifteen child ids in a fixed order and throws on the first one it cannot find. When every
 * lookup succeeds, it builds the binding. The binding keeps ten of those children plus the root as
 * public or private final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

public final class FragmentWithdrawalWelfareBinding implements ViewBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRelativeLayout newUserLayout;

  @NonNull
  public final ShapeTextView newUserConfirm;

  @NonNull
  public final ShapeTextView withdrawalButton;

  @NonNull
  public final TextView currentAmount;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView newUserReward;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView hintLabel;

  /**
   * The view given to bind, cast to RelativeLayout. getRoot returns it, and it is the view a
   * fragment should hand back as its content.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Every view bind() found is passed in. wechatImage, amountLayout, titleLayout, middleLayout and
   * unitText are not stored, so nothing outside can reach them through this binding.
   */
  private FragmentWithdrawalWelfareBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backImage, @NonNull ImageView wechatImage, @NonNull LinearLayout amountLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout,
      @NonNull ShapeRelativeLayout middleLayout, @NonNull ShapeRelativeLayout newUserLayout,
      @NonNull ShapeTextView hintLabel, @NonNull ShapeTextView newUserConfirm,
      @NonNull ShapeTextView withdrawalButton, @NonNull TextView currentAmount,
      @NonNull TextView hintText, @NonNull TextView newUserReward, @NonNull TextView titleText,
      @NonNull TextView unitText) {
    this.root = root;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.newUserLayout = newUserLayout;
    this.newUserConfirm = newUserConfirm;
    this.withdrawalButton = withdrawalButton;
    this.currentAmount = currentAmount;
    this.hintText = hintText;
    this.newUserReward = newUserReward;
    this.titleText = titleText;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWithdrawalWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // params. Those attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params that fit
    // the parent's type. Attaching is left to addView below, because inflate with attach set to
    // true would return the parent instead of the layout root.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.fragment_withdrawal_welfare, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only on failure. At that point id still holds the id that failed.
    missingId: {
      id = R.id.iv_back;
      // findViewById searches rootView and all its descendants and returns the first view with a
      // matching id.
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.iv_wechat;
      ImageView wechatImage = rootView.findViewById(id);
      if (wechatImage == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.ll_amount;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rl_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.srl_middle;
      ShapeRelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.srl_new_user;
      ShapeRelativeLayout newUserLayout = rootView.findViewById(id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_hint;
      ShapeTextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_new_user_confirm;
      ShapeTextView newUserConfirm = rootView.findViewById(id);
      if (newUserConfirm == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_withdrawal;
      ShapeTextView withdrawalButton = rootView.findViewById(id);
      if (withdrawalButton == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_current_amount;
      TextView currentAmount = rootView.findViewById(id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_new_user_reward;
      TextView newUserReward = rootView.findViewById(id);
      if (newUserReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_unit;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. If rootView is not a RelativeLayout, the
      // cast throws ClassCastException.
      return new FragmentWithdrawalWelfareBinding((RelativeLayout) rootView, backImage, wechatImage,
          amountLayout, recyclerView, titleLayout, middleLayout, newUserLayout, hintLabel,
          newUserConfirm, withdrawalButton, currentAmount, hintText, newUserReward, titleText,
          unitText);
    }
    // getResourceName gives the full package:type/entry name. For example, if iv_wechat is absent,
    // the lookups stop at it and the message names iv_wechat rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
