/*
 * Holds typed references to the 32 child views of fragment_mine, a layout rooted in a FrameLayout,
 * so fragment code can reach them without doing its own lookups. Both inflate overloads create the
 * tree from the layout resource and hand its root to bind, which resolves each id in turn with
 * findViewById and stops at the first one absent. Only when all succeed does bind cast the root
 * and call the private constructor, so a binding never exists with a null field. Otherwise the
 * caller gets a NullPointerException naming the missing id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.view.ShapeTextView;
import com.peltenia.video.ui.widget.CustomMarqueeView;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to FrameLayout, so callers get the layout type
   * without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView stvLottery;

  /**
   * cbAlipay and cbWechat are separate CheckBoxes; nothing in this class links their checked
   * states, so any exclusivity between them rests on code outside it.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final LinearLayout llWithdrawContent;

  /**
   * Declared with the app's own widget class, so bind fails if the layout puts a different view
   * type under custom_marquee_view.
   */
  @NonNull
  public final CustomMarqueeView customMarqueeView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgProgressBg;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgUserHead;

  @NonNull
  public final ShapeTextView stvWithdraw;

  @NonNull
  public final ImageView ivProgressGift;

  @NonNull
  public final ProgressBar pbWithdraw;

  @NonNull
  public final ProgressBar pbYuanbao;

  /**
   * Only looked up; bind sets no adapter or layout manager, so the list lays out nothing until
   * other code supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewWithdraw;

  @NonNull
  public final RelativeLayout rlTypeAlipay;

  @NonNull
  public final RelativeLayout rlTypeWechat;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final TextView tvConditionCurrent;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Typed as plain View, so any widget under view_progress_bg passes the lookup; only an absent id
   * fails.
   */
  @NonNull
  public final View viewProgressBg;

  @NonNull
  public final TextView tvYuanbaoTips;

  @NonNull
  public final TextView tvWithdrawExplain;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvYuanbaoNum;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWithdrawExplainTitle;

  @NonNull
  public final TextView tvWithdrawRecord;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked against
   * null. Many parameters share a type (fourteen are TextView and five are ImageView), so two
   * swapped arguments in bind would still compile and silently tie a field to the wrong view.
   * Adding a view means a new field, parameter, assignment, lookup and argument, all kept in the
   * same order.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView stvLottery, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat, @NonNull LinearLayout llWithdrawContent, @NonNull CustomMarqueeView customMarqueeView, @NonNull ImageView imgBanner, @NonNull ImageView imgProgressBg, @NonNull ImageView imgSetting, @NonNull ImageView imgUserHead, @NonNull ShapeTextView stvWithdraw, @NonNull ImageView ivProgressGift, @NonNull ProgressBar pbWithdraw, @NonNull ProgressBar pbYuanbao, @NonNull RecyclerView recyclerViewWithdraw, @NonNull RelativeLayout rlTypeAlipay, @NonNull RelativeLayout rlTypeWechat, @NonNull NestedScrollView scrollView, @NonNull TextView tvClickLogin, @NonNull TextView tvConditionCurrent, @NonNull TextView tvCondition, @NonNull TextView tvBalance, @NonNull TextView tvWithdrawTitle, @NonNull View viewProgressBg, @NonNull TextView tvYuanbaoTips, @NonNull TextView tvWithdrawExplain, @NonNull TextView tvProgress, @NonNull TextView tvYuanbaoNum, @NonNull TextView tvUserLevel, @NonNull TextView tvUserId, @NonNull TextView tvUserName, @NonNull TextView tvWithdrawExplainTitle, @NonNull TextView tvWithdrawRecord) {
    this.rootView = rootView;
    this.stvLottery = stvLottery;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.llWithdrawContent = llWithdrawContent;
    this.customMarqueeView = customMarqueeView;
    this.imgBanner = imgBanner;
    this.imgProgressBg = imgProgressBg;
    this.imgSetting = imgSetting;
    this.imgUserHead = imgUserHead;
    this.stvWithdraw = stvWithdraw;
    this.ivProgressGift = ivProgressGift;
    this.pbWithdraw = pbWithdraw;
    this.pbYuanbao = pbYuanbao;
    this.recyclerViewWithdraw = recyclerViewWithdraw;
    this.rlTypeAlipay = rlTypeAlipay;
    this.rlTypeWechat = rlTypeWechat;
    this.scrollView = scrollView;
    this.tvClickLogin = tvClickLogin;
    this.tvConditionCurrent = tvConditionCurrent;
    this.tvCondition = tvCondition;
    this.tvBalance = tvBalance;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.viewProgressBg = viewProgressBg;
    this.tvYuanbaoTips = tvYuanbaoTips;
    this.tvWithdrawExplain = tvWithdrawExplain;
    this.tvProgress = tvProgress;
    this.tvYuanbaoNum = tvYuanbaoNum;
    this.tvUserLevel = tvUserLevel;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWithdrawExplainTitle = tvWithdrawExplainTitle;
    this.tvWithdrawRecord = tvWithdrawRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached, and root-level
    // layout_ attributes that need a parent's LayoutParams are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching LayoutParams. The false
    // flag stops attachment there, which leaves the explicit addView below as the sole attach step
    // and keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException before any
      // view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so on a break the variable names the failing view.
    // Lookups follow field order from stv_lottery to tv_withdraw_record: if both stv_lottery and
    // tv_user_name were absent, only stv_lottery would appear in the message.
    missingId: {
      id = R.id.stv_lottery;
      // findViewById is generic, so the assignment inserts a cast: a view of the wrong class under
      // this id throws ClassCastException here, before the null check, while an absent id returns
      // null and takes the break.
      ShapeTextView stvLottery = rootView.findViewById(id);
      if (stvLottery == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = rootView.findViewById(id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_content;
      LinearLayout llWithdrawContent = rootView.findViewById(id);
      if (llWithdrawContent == null) {
        break missingId;
      }

      id = R.id.custom_marquee_view;
      CustomMarqueeView customMarqueeView = rootView.findViewById(id);
      if (customMarqueeView == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_progress_bg;
      ImageView imgProgressBg = rootView.findViewById(id);
      if (imgProgressBg == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      ImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.stv_withdraw;
      ShapeTextView stvWithdraw = rootView.findViewById(id);
      if (stvWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_progress_gift;
      ImageView ivProgressGift = rootView.findViewById(id);
      if (ivProgressGift == null) {
        break missingId;
      }

      id = R.id.pb_withdraw;
      ProgressBar pbWithdraw = rootView.findViewById(id);
      if (pbWithdraw == null) {
        break missingId;
      }

      id = R.id.pb_yuanbao;
      ProgressBar pbYuanbao = rootView.findViewById(id);
      if (pbYuanbao == null) {
        break missingId;
      }

      id = R.id.recycler_view_withdraw;
      RecyclerView recyclerViewWithdraw = rootView.findViewById(id);
      if (recyclerViewWithdraw == null) {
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

      id = R.id.scroll_view;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root; which container holds them does not matter to the lookup.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_click_login;
      TextView tvClickLogin = rootView.findViewById(id);
      if (tvClickLogin == null) {
        break missingId;
      }

      id = R.id.tv_condition_current;
      TextView tvConditionCurrent = rootView.findViewById(id);
      if (tvConditionCurrent == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = rootView.findViewById(id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.view_progress_bg;
      View viewProgressBg = rootView.findViewById(id);
      if (viewProgressBg == null) {
        break missingId;
      }

      id = R.id.tv_yuanbao_tips;
      TextView tvYuanbaoTips = rootView.findViewById(id);
      if (tvYuanbaoTips == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_explain;
      TextView tvWithdrawExplain = rootView.findViewById(id);
      if (tvWithdrawExplain == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_yuanbao_num;
      TextView tvYuanbaoNum = rootView.findViewById(id);
      if (tvYuanbaoNum == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_explain_title;
      TextView tvWithdrawExplainTitle = rootView.findViewById(id);
      if (tvWithdrawExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record;
      TextView tvWithdrawRecord = rootView.findViewById(id);
      if (tvWithdrawRecord == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 32 lookups succeed, so a missing id is reported
      // ahead of a wrong root type, which throws ClassCastException here. Arguments must follow
      // the constructor's parameter order one for one.
      return new FragmentMineBinding((FrameLayout) rootView, stvLottery, cbAlipay, cbWechat, llWithdrawContent, customMarqueeView, imgBanner, imgProgressBg, imgSetting, imgUserHead, stvWithdraw, ivProgressGift, pbWithdraw, pbYuanbao, recyclerViewWithdraw, rlTypeAlipay, rlTypeWechat, scrollView, tvClickLogin, tvConditionCurrent, tvCondition, tvBalance, tvWithdrawTitle, viewProgressBg, tvYuanbaoTips, tvWithdrawExplain, tvProgress, tvYuanbaoNum, tvUserLevel, tvUserId, tvUserName, tvWithdrawExplainTitle, tvWithdrawRecord);
    }
    // Reached only by a break. getResourceName gives the full package:type/entry name of the
    // stored id, which concat appends to the fixed prefix before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
