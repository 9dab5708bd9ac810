/*
 * Inflates the dialog_check_in layout and checks that every view the binding needs is present
 * before handing it back. The one-argument inflate calls the three-argument form. That form
 * inflates without attaching, adds the root to the parent when asked, and always ends in bind.
 * bind looks up eighteen ids in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws with the resource name of the first id that was not found. The
 * binding keeps only the root view, which getRoot returns.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;
import com.peltenia.video.ui.widget.CustomMarqueeView;

public final class DialogCheckInBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to RelativeLayout; callers use it
   * through getRoot as the dialog's content view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so an instance can only come from bind, which calls this after every lookup has
   * returned non-null.
   */
  private DialogCheckInBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCheckIn,
      @NonNull CustomMarqueeView customMarqueeView, @NonNull ImageView imgWithdrawHand,
      @NonNull ImageView ivBarrageBg, @NonNull ImageView ivClose, @NonNull ImageView ivEnableAd,
      @NonNull ImageView ivEnableText, @NonNull ImageView ivMineHead,
      @NonNull ShapeLinearLayout llMiddleContent, @NonNull LinearLayout llMineWithdrawal,
      @NonNull ShapeLinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull ShapeRelativeLayout srlBg, @NonNull ShapeRelativeLayout srlContent,
      @NonNull ShapeTextView stvTitlePop, @NonNull TextView tvAlipayNum, @NonNull TextView tvMineMsg,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot fixed at false, so the inflater can use it to build
    // the root's layout params without attaching it; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported; if
      // both btn_check_in and iv_close are missing, the message names btn_check_in.
      id = R.id.btn_check_in;
      // findViewById searches rootView and its descendants; if a view with this id exists but has
      // another class, the cast throws ClassCastException instead of reaching the missing-id path.
      LinearLayout btnCheckIn = (LinearLayout) rootView.findViewById(id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.custom_marquee_view;
      CustomMarqueeView customMarqueeView = (CustomMarqueeView) rootView.findViewById(id);
      if (customMarqueeView == null) {
        break missingId;
      }

      id = R.id.img_withdraw_hand;
      ImageView imgWithdrawHand = (ImageView) rootView.findViewById(id);
      if (imgWithdrawHand == null) {
        break missingId;
      }

      id = R.id.iv_barrage_bg;
      ImageView ivBarrageBg = (ImageView) rootView.findViewById(id);
      if (ivBarrageBg == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad R class. The lookup only succeeds if its value matches
      // the id in the inflated layout.
      id = com.vallaria.ad.R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enable_ad;
      ImageView ivEnableAd = (ImageView) rootView.findViewById(id);
      if (ivEnableAd == null) {
        break missingId;
      }

      id = R.id.iv_enable_text;
      ImageView ivEnableText = (ImageView) rootView.findViewById(id);
      if (ivEnableText == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ImageView ivMineHead = (ImageView) rootView.findViewById(id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.ll_middle_content;
      ShapeLinearLayout llMiddleContent = (ShapeLinearLayout) rootView.findViewById(id);
      if (llMiddleContent == null) {
        break missingId;
      }

      id = R.id.ll_mine_withdrawal;
      LinearLayout llMineWithdrawal = (LinearLayout) rootView.findViewById(id);
      if (llMineWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ShapeLinearLayout llTitle = (ShapeLinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Also taken from the com.vallaria.ad R class, under the same matching rule as iv_close
      // above.
      id = com.vallaria.ad.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_bg;
      ShapeRelativeLayout srlBg = (ShapeRelativeLayout) rootView.findViewById(id);
      if (srlBg == null) {
        break missingId;
      }

      id = R.id.srl_content;
      ShapeRelativeLayout srlContent = (ShapeRelativeLayout) rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.stv_title_pop;
      ShapeTextView stvTitlePop = (ShapeTextView) rootView.findViewById(id);
      if (stvTitlePop == null) {
        break missingId;
      }

      id = R.id.tv_alipay_num;
      TextView tvAlipayNum = (TextView) rootView.findViewById(id);
      if (tvAlipayNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_msg;
      TextView tvMineMsg = (TextView) rootView.findViewById(id);
      if (tvMineMsg == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root
      // element to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new DialogCheckInBinding((RelativeLayout) rootView, btnCheckIn, customMarqueeView,
          imgWithdrawHand, ivBarrageBg, ivClose, ivEnableAd, ivEnableText, ivMineHead,
          llMiddleContent, llMineWithdrawal, llTitle, recyclerView, srlBg, srlContent, stvTitlePop,
          tvAlipayNum, tvMineMsg, tvTotalAmount);
    }
    // Control reaches this point only through a break, so id still holds the first id whose lookup
    // returned null; getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so a caller must catch that type to
    // recover from a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
