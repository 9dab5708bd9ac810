/*
 * Holds typed references to 39 child views of fragment_video, a FrameLayout-rooted layout, so
 * fragment code can use them without its own lookups. Both inflate overloads create the tree from
 * the layout and pass its root to bind, which resolves each id in field order and stops at the
 * first one findViewById cannot find. Only after every lookup succeeds does bind cast the root and
 * call the private constructor, so a binding never holds a null field; otherwise a
 * NullPointerException names the missing id. Several fields are looked up under ids whose names
 * differ from the field names.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.peltenia.video.ui.widget.BarrageView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_video.
 */
public final class FragmentVideoBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout directly, narrowing the ViewBinding return type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only found here; the binding attaches no refresh listener to it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The lookup needs a SwipeRecyclerView or subclass under video_answer_recyclerview; any other
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView videoAnswerRecyclerview;

  /**
   * Found under img_barrage_button, not under an id matching the field name; the layout must place
   * a CheckBox or subclass there.
   */
  @NonNull
  public final CheckBox switchBarrage;

  /**
   * Uses the app's own BarrageView class, so a view of another class under view_barrage fails the
   * cast in bind.
   */
  @NonNull
  public final BarrageView viewBarrage;

  @NonNull
  public final LinearLayout llTopHint;

  /**
   * llTopHint comes from ll_video_top_hint and tvCashTips from tv_top_hint, so searching the
   * layout for the field names will not find them.
   */
  @NonNull
  public final TextView tvCashTips;

  @NonNull
  public final ShapeConstraintLayout rewardCashView;

  /**
   * Bound to tv_current_cash_gain; field and id names do not match, so check the id in bind when
   * editing the layout.
   */
  @NonNull
  public final TextView tvRewardCash;

  /**
   * withdrawLeftEntry and clWithdrawLeft are both looked up under csl_withdraw_left on the same
   * root, so both fields reference the same view. A listener or visibility change made through one
   * shows through the other.
   */
  @NonNull
  public final ShapeConstraintLayout withdrawLeftEntry;

  @NonNull
  public final ShapeConstraintLayout clWithdrawLeft;

  @NonNull
  public final ShapeTextView tvWithdrawLeft;

  @NonNull
  public final ImageView imgWithdrawLeft;

  /**
   * This RelativeLayout's group is bound as an ImageView, a ProgressBar and two TextViews; the
   * tips field maps to tv_center_left_answer_withdraw_bubble.
   */
  @NonNull
  public final RelativeLayout rltCenterLeftAnswerWithdraw;

  @NonNull
  public final ImageView imgCenterLeftAnswerWithdraw;

  @NonNull
  public final ProgressBar progressCenterLeftAnswerWithdraw;

  @NonNull
  public final TextView tvCenterLeftAnswerWithdraw;

  @NonNull
  public final TextView tvCenterLeftAnswerWithdrawTips;

  /**
   * Bound with the same kinds of views as the center-left group, except that there is no tips
   * text.
   */
  @NonNull
  public final RelativeLayout rltCenterRightEverydayWithdraw;

  @NonNull
  public final ImageView imgCenterRightEverydayWithdraw;

  @NonNull
  public final ProgressBar progressCenterRightEverydayWithdraw;

  @NonNull
  public final TextView tvCenterRightEverydayWithdraw;

  @NonNull
  public final RelativeLayout rltCenterRightIngotsWithdraw;

  @NonNull
  public final ImageView imgCenterRightIngotsWithdraw;

  /**
   * Found under tv_center_right_ingots_withdraw_number.
   */
  @NonNull
  public final ShapeTextView tvIngotsNum;

  /**
   * Found under rlt_center_right_continuous but typed ConstraintLayout; the declared type, not the
   * id, decides what the layout must contain there.
   */
  @NonNull
  public final ConstraintLayout continuousView;

  @NonNull
  public final RelativeLayout continuousLayout;

  @NonNull
  public final LinearLayout continuousNumParent;

  @NonNull
  public final TextView tvContinuousTitle;

  @NonNull
  public final ShapeTextView tvContinuousIncome;

  /**
   * The four fields from here to tvReliveDoubleCountdown map to csl_center_right_double_award,
   * shape_llt_double_award_head, tv_double_award_copy and tv_double_award_count_down.
   */
  @NonNull
  public final ConstraintLayout reliveDoubleView;

  @NonNull
  public final ShapeLinearLayout shapeReliveDouble;

  @NonNull
  public final ImageView imgDoubleAwardTitle;

  @NonNull
  public final ShapeTextView tvReliveDoubleDesc;

  @NonNull
  public final TextView tvReliveDoubleCountdown;

  /**
   * imgRedPacked maps to img_center_red_packed and imgIngots to img_ingots_location.
   */
  @NonNull
  public final ImageView imgRedPacked;

  @NonNull
  public final ImageView imgIngots;

  @NonNull
  public final ShapeTextView tvIngotsAddAnimation;

  @NonNull
  public final RelativeLayout rltIngotsAnimationParentView;

  @NonNull
  public final RelativeLayout rltRedPackedAnimationParentView;

  /**
   * Private, so only bind calls it, after all lookups pass. The 40 parameters include many of the
   * same type, such as ImageView, TextView, ShapeTextView and RelativeLayout, so swapping two
   * still compiles and binds the wrong view silently. Adding a view needs a field, parameter,
   * assignment, lookup and argument in matching order.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRecyclerView videoAnswerRecyclerview, @NonNull CheckBox switchBarrage, @NonNull BarrageView viewBarrage, @NonNull LinearLayout llTopHint, @NonNull TextView tvCashTips, @NonNull ShapeConstraintLayout rewardCashView, @NonNull TextView tvRewardCash, @NonNull ShapeConstraintLayout withdrawLeftEntry, @NonNull ShapeConstraintLayout clWithdrawLeft, @NonNull ShapeTextView tvWithdrawLeft, @NonNull ImageView imgWithdrawLeft, @NonNull RelativeLayout rltCenterLeftAnswerWithdraw, @NonNull ImageView imgCenterLeftAnswerWithdraw, @NonNull ProgressBar progressCenterLeftAnswerWithdraw, @NonNull TextView tvCenterLeftAnswerWithdraw, @NonNull TextView tvCenterLeftAnswerWithdrawTips, @NonNull RelativeLayout rltCenterRightEverydayWithdraw, @NonNull ImageView imgCenterRightEverydayWithdraw, @NonNull ProgressBar progressCenterRightEverydayWithdraw, @NonNull TextView tvCenterRightEverydayWithdraw, @NonNull RelativeLayout rltCenterRightIngotsWithdraw, @NonNull ImageView imgCenterRightIngotsWithdraw, @NonNull ShapeTextView tvIngotsNum, @NonNull ConstraintLayout continuousView, @NonNull RelativeLayout continuousLayout, @NonNull LinearLayout continuousNumParent, @NonNull TextView tvContinuousTitle, @NonNull ShapeTextView tvContinuousIncome, @NonNull ConstraintLayout reliveDoubleView, @NonNull ShapeLinearLayout shapeReliveDouble, @NonNull ImageView imgDoubleAwardTitle, @NonNull ShapeTextView tvReliveDoubleDesc, @NonNull TextView tvReliveDoubleCountdown, @NonNull ImageView imgRedPacked, @NonNull ImageView imgIngots, @NonNull ShapeTextView tvIngotsAddAnimation, @NonNull RelativeLayout rltIngotsAnimationParentView, @NonNull RelativeLayout rltRedPackedAnimationParentView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.videoAnswerRecyclerview = videoAnswerRecyclerview;
    this.switchBarrage = switchBarrage;
    this.viewBarrage = viewBarrage;
    this.llTopHint = llTopHint;
    this.tvCashTips = tvCashTips;
    this.rewardCashView = rewardCashView;
    this.tvRewardCash = tvRewardCash;
    this.withdrawLeftEntry = withdrawLeftEntry;
    this.clWithdrawLeft = clWithdrawLeft;
    this.tvWithdrawLeft = tvWithdrawLeft;
    this.imgWithdrawLeft = imgWithdrawLeft;
    this.rltCenterLeftAnswerWithdraw = rltCenterLeftAnswerWithdraw;
    this.imgCenterLeftAnswerWithdraw = imgCenterLeftAnswerWithdraw;
    this.progressCenterLeftAnswerWithdraw = progressCenterLeftAnswerWithdraw;
    this.tvCenterLeftAnswerWithdraw = tvCenterLeftAnswerWithdraw;
    this.tvCenterLeftAnswerWithdrawTips = tvCenterLeftAnswerWithdrawTips;
    this.rltCenterRightEverydayWithdraw = rltCenterRightEverydayWithdraw;
    this.imgCenterRightEverydayWithdraw = imgCenterRightEverydayWithdraw;
    this.progressCenterRightEverydayWithdraw = progressCenterRightEverydayWithdraw;
    this.tvCenterRightEverydayWithdraw = tvCenterRightEverydayWithdraw;
    this.rltCenterRightIngotsWithdraw = rltCenterRightIngotsWithdraw;
    this.imgCenterRightIngotsWithdraw = imgCenterRightIngotsWithdraw;
    this.tvIngotsNum = tvIngotsNum;
    this.continuousView = continuousView;
    this.continuousLayout = continuousLayout;
    this.continuousNumParent = continuousNumParent;
    this.tvContinuousTitle = tvContinuousTitle;
    this.tvContinuousIncome = tvContinuousIncome;
    this.reliveDoubleView = reliveDoubleView;
    this.shapeReliveDouble = shapeReliveDouble;
    this.imgDoubleAwardTitle = imgDoubleAwardTitle;
    this.tvReliveDoubleDesc = tvReliveDoubleDesc;
    this.tvReliveDoubleCountdown = tvReliveDoubleCountdown;
    this.imgRedPacked = imgRedPacked;
    this.imgIngots = imgIngots;
    this.tvIngotsAddAnimation = tvIngotsAddAnimation;
    this.rltIngotsAnimationParentView = rltIngotsAnimationParentView;
    this.rltRedPackedAnimationParentView = rltRedPackedAnimationParentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root comes back detached, and
    // root-level layout_ attributes that need a parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from the parent while
    // returning the layout's own root. Attaching happens only in the explicit step below, so bind
    // always gets the inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id. The
    // order runs from swipe_refresh to rlt_red_packed_animation_parent_view: if both swipe_refresh
    // and view_barrage were missing, only swipe_refresh would be named.
    missingId: {
      id = R.id.swipe_refresh;
      // findViewById returns a generic type, so each assignment casts; a view of the wrong class
      // under an id throws ClassCastException at that line instead of reaching the null check.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.video_answer_recyclerview;
      SwipeRecyclerView videoAnswerRecyclerview = rootView.findViewById(id);
      if (videoAnswerRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_barrage_button;
      CheckBox switchBarrage = rootView.findViewById(id);
      if (switchBarrage == null) {
        break missingId;
      }

      id = R.id.view_barrage;
      BarrageView viewBarrage = rootView.findViewById(id);
      if (viewBarrage == null) {
        break missingId;
      }

      id = R.id.ll_video_top_hint;
      LinearLayout llTopHint = rootView.findViewById(id);
      if (llTopHint == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvCashTips = rootView.findViewById(id);
      if (tvCashTips == null) {
        break missingId;
      }

      id = R.id.reward_cash_view;
      ShapeConstraintLayout rewardCashView = rootView.findViewById(id);
      if (rewardCashView == null) {
        break missingId;
      }

      id = R.id.tv_current_cash_gain;
      TextView tvRewardCash = rootView.findViewById(id);
      if (tvRewardCash == null) {
        break missingId;
      }

      id = R.id.csl_withdraw_left;
      ShapeConstraintLayout withdrawLeftEntry = rootView.findViewById(id);
      if (withdrawLeftEntry == null) {
        break missingId;
      }

      // Repeats the csl_withdraw_left lookup and finds the same view as the one just before, so
      // this null check cannot fail once that one has passed.
      id = R.id.csl_withdraw_left;
      ShapeConstraintLayout clWithdrawLeft = rootView.findViewById(id);
      if (clWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_left;
      ShapeTextView tvWithdrawLeft = rootView.findViewById(id);
      if (tvWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.img_withdraw_left;
      ImageView imgWithdrawLeft = rootView.findViewById(id);
      if (imgWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.rlt_center_left_answer_withdraw;
      RelativeLayout rltCenterLeftAnswerWithdraw = rootView.findViewById(id);
      if (rltCenterLeftAnswerWithdraw == null) {
        break missingId;
      }

      id = R.id.img_center_left_answer_withdraw;
      ImageView imgCenterLeftAnswerWithdraw = rootView.findViewById(id);
      if (imgCenterLeftAnswerWithdraw == null) {
        break missingId;
      }

      id = R.id.progress_center_left_answer_withdraw;
      ProgressBar progressCenterLeftAnswerWithdraw = rootView.findViewById(id);
      if (progressCenterLeftAnswerWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_center_left_answer_withdraw;
      TextView tvCenterLeftAnswerWithdraw = rootView.findViewById(id);
      if (tvCenterLeftAnswerWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_center_left_answer_withdraw_bubble;
      TextView tvCenterLeftAnswerWithdrawTips = rootView.findViewById(id);
      if (tvCenterLeftAnswerWithdrawTips == null) {
        break missingId;
      }

      id = R.id.rlt_center_right_everyday_withdraw;
      RelativeLayout rltCenterRightEverydayWithdraw = rootView.findViewById(id);
      if (rltCenterRightEverydayWithdraw == null) {
        break missingId;
      }

      id = R.id.img_center_right_everyday_withdraw;
      ImageView imgCenterRightEverydayWithdraw = rootView.findViewById(id);
      if (imgCenterRightEverydayWithdraw == null) {
        break missingId;
      }

      id = R.id.progress_center_right_everyday_withdraw;
      ProgressBar progressCenterRightEverydayWithdraw = rootView.findViewById(id);
      if (progressCenterRightEverydayWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_center_right_everyday_withdraw;
      TextView tvCenterRightEverydayWithdraw = rootView.findViewById(id);
      if (tvCenterRightEverydayWithdraw == null) {
        break missingId;
      }

      id = R.id.rlt_center_right_ingots_withdraw;
      RelativeLayout rltCenterRightIngotsWithdraw = rootView.findViewById(id);
      if (rltCenterRightIngotsWithdraw == null) {
        break missingId;
      }

      id = R.id.img_center_right_ingots_withdraw;
      ImageView imgCenterRightIngotsWithdraw = rootView.findViewById(id);
      if (imgCenterRightIngotsWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_center_right_ingots_withdraw_number;
      ShapeTextView tvIngotsNum = rootView.findViewById(id);
      if (tvIngotsNum == null) {
        break missingId;
      }

      id = R.id.rlt_center_right_continuous;
      ConstraintLayout continuousView = rootView.findViewById(id);
      if (continuousView == null) {
        break missingId;
      }

      id = R.id.continuous_num_view;
      RelativeLayout continuousLayout = rootView.findViewById(id);
      if (continuousLayout == null) {
        break missingId;
      }

      id = R.id.continuous_num_parent;
      LinearLayout continuousNumParent = rootView.findViewById(id);
      if (continuousNumParent == null) {
        break missingId;
      }

      id = R.id.tv_continuous_title;
      TextView tvContinuousTitle = rootView.findViewById(id);
      if (tvContinuousTitle == null) {
        break missingId;
      }

      id = R.id.tv_continuous_income;
      ShapeTextView tvContinuousIncome = rootView.findViewById(id);
      if (tvContinuousIncome == null) {
        break missingId;
      }

      id = R.id.csl_center_right_double_award;
      ConstraintLayout reliveDoubleView = rootView.findViewById(id);
      if (reliveDoubleView == null) {
        break missingId;
      }

      id = R.id.shape_llt_double_award_head;
      ShapeLinearLayout shapeReliveDouble = rootView.findViewById(id);
      if (shapeReliveDouble == null) {
        break missingId;
      }

      id = R.id.img_double_award_title;
      ImageView imgDoubleAwardTitle = rootView.findViewById(id);
      if (imgDoubleAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_double_award_copy;
      ShapeTextView tvReliveDoubleDesc = rootView.findViewById(id);
      if (tvReliveDoubleDesc == null) {
        break missingId;
      }

      id = R.id.tv_double_award_count_down;
      TextView tvReliveDoubleCountdown = rootView.findViewById(id);
      if (tvReliveDoubleCountdown == null) {
        break missingId;
      }

      id = R.id.img_center_red_packed;
      ImageView imgRedPacked = rootView.findViewById(id);
      if (imgRedPacked == null) {
        break missingId;
      }

      id = R.id.img_ingots_location;
      ImageView imgIngots = rootView.findViewById(id);
      if (imgIngots == null) {
        break missingId;
      }

      id = R.id.tv_ingots_add_animation;
      ShapeTextView tvIngotsAddAnimation = rootView.findViewById(id);
      if (tvIngotsAddAnimation == null) {
        break missingId;
      }

      id = R.id.rlt_ingots_animation_parent_view;
      RelativeLayout rltIngotsAnimationParentView = rootView.findViewById(id);
      if (rltIngotsAnimationParentView == null) {
        break missingId;
      }

      id = R.id.rlt_red_packed_animation_parent_view;
      RelativeLayout rltRedPackedAnimationParentView = rootView.findViewById(id);
      if (rltRedPackedAnimationParentView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a missing id is reported
      // before a wrong root type, which throws ClassCastException here. The argument list must
      // follow the constructor's parameter order exactly.
      return new FragmentVideoBinding((FrameLayout) rootView, swipeRefresh, videoAnswerRecyclerview, switchBarrage, viewBarrage, llTopHint, tvCashTips, rewardCashView, tvRewardCash, withdrawLeftEntry, clWithdrawLeft, tvWithdrawLeft, imgWithdrawLeft, rltCenterLeftAnswerWithdraw, imgCenterLeftAnswerWithdraw, progressCenterLeftAnswerWithdraw, tvCenterLeftAnswerWithdraw, tvCenterLeftAnswerWithdrawTips, rltCenterRightEverydayWithdraw, imgCenterRightEverydayWithdraw, progressCenterRightEverydayWithdraw, tvCenterRightEverydayWithdraw, rltCenterRightIngotsWithdraw, imgCenterRightIngotsWithdraw, tvIngotsNum, continuousView, continuousLayout, continuousNumParent, tvContinuousTitle, tvContinuousIncome, reliveDoubleView, shapeReliveDouble, imgDoubleAwardTitle, tvReliveDoubleDesc, tvReliveDoubleCountdown, imgRedPacked, imgIngots, tvIngotsAddAnimation, rltIngotsAnimationParentView, rltRedPackedAnimationParentView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/entry name, which is appended to the fixed prefix so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
