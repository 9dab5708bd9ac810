/*
 * Binds the views of one inflated layout to typed fields, so callers reach each view without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each id in a fixed order, stops at the first one that returns null, and otherwise hands
 * every result to the private constructor. A missing id ends binding with a NullPointerException
 * that names that id, so any instance that gets built holds a non-null view in every field. The
 * root must be a ConstraintLayout. All fields are final and set once, so an instance reflects the
 * hierarchy as it was at bind time.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;
import com.peltenia.video.ui.widget.BarrageView;
import com.peltenia.video.ui.widget.StrokeTextView;

import org.libpag.PAGView;

/**
 * The only constructor is private and is called only at the end of bind, so every instance comes
 * from bind, either directly or through inflate. Callers hold the instance and read views from its
 * public fields. getRoot satisfies the ViewBinding contract and returns the same root view that
 * bind received.
 */
public final class FragmentToutiaoVideoBinding implements ViewBinding {
    /**
     * Holds the rootView given to bind, already cast to ConstraintLayout. It is private and
     * reachable only through getRoot, which keeps the ViewBinding contract the single way to get
     * the whole hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnPiggyBank;

    @NonNull
    public final LinearLayout continuousNumParent;

    @NonNull
    public final ConstraintLayout cslCenterRightDoubleAward;

    @NonNull
    public final ShapeConstraintLayout cslIngotsMiddle;

    @NonNull
    public final ShapeConstraintLayout cslWithdrawLeft;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Typed CheckBox, so the view under img_barrage_button must be a CheckBox or a subclass,
     * whatever its name suggests. Any other class fails inside bind with a ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final CheckBox imgBarrageButton;

    @NonNull
    public final ImageView imgCenterLeftAnswerWithdraw;

    @NonNull
    public final ImageView imgCenterLocation;

    @NonNull
    public final ImageView imgCenterRightEverydayWithdraw;

    @NonNull
    public final ImageView imgDoubleAwardTitle;

    @NonNull
    public final ImageView imgIngotsLocation;

    @NonNull
    public final ImageView imgIngotsWithdraw;

    @NonNull
    public final ImageView imgWithdrawLeft;

    @NonNull
    public final ImageView imgWithdrawWelfare;

    @NonNull
    public final ImageView ivCheckIn;

    @NonNull
    public final ImageView ivWxArrow;

    /**
     * Holds a libpag animation view. This class only binds it and never starts, stops or loads an
     * animation.
     */
    @NonNull
    public final PAGView pagCheckIn;

    @NonNull
    public final ProgressBar progressCenterLeftAnswerWithdraw;

    @NonNull
    public final ProgressBar progressCenterRightEverydayWithdraw;

    @NonNull
    public final ShapeConstraintLayout rewardCashView;

    @NonNull
    public final RelativeLayout rlCheckIn;

    @NonNull
    public final RelativeLayout rltCenterLeftAnswerWithdraw;

    @NonNull
    public final ConstraintLayout rltCenterRightContinuous;

    @NonNull
    public final RelativeLayout rltCenterRightEverydayWithdraw;

    @NonNull
    public final RelativeLayout rltCenterRightIngotsWithdraw;

    @NonNull
    public final RelativeLayout rltIngotsAnimationParentView;

    @NonNull
    public final RelativeLayout rltRedPackedAnimationParentView;

    @NonNull
    public final ShapeLinearLayout shapeLltDoubleAwardHead;

    @NonNull
    public final ShapeLinearLayout sllWithdrawWelfare;

    @NonNull
    public final ShapeTextView stvHint;

    @NonNull
    public final ShapeTextView stvWxAmount;

    @NonNull
    public final TextView tvCenterLeftAnswerWithdraw;

    @NonNull
    public final TextView tvCenterLeftAnswerWithdrawBubble;

    @NonNull
    public final TextView tvCenterRightEverydayWithdraw;

    @NonNull
    public final ShapeTextView tvCenterRightIngotsWithdrawNumber;

    /**
     * Typed ImageView despite its name, so only ImageView methods are available on it without a
     * cast. The layout view under tv_continuous_bg must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView tvContinuousBg;

    @NonNull
    public final ShapeTextView tvContinuousIncome;

    /**
     * The id for this view comes from com.vallaria.ad.R rather than the app's R. The layout's
     * StrokeTextView must carry the id under that name, or bind() fails here.
     */
    @NonNull
    public final StrokeTextView tvCountDown;

    @NonNull
    public final TextView tvCurrentCashGain;

    @NonNull
    public final ShapeTextView tvDoubleAwardCopy;

    @NonNull
    public final TextView tvDoubleAwardCountDown;

    @NonNull
    public final TextView tvErrorHint;

    @NonNull
    public final ShapeTextView tvIngotsAddAnimation;

    @NonNull
    public final ShapeTextView tvIngotsBg;

    @NonNull
    public final ShapeTextView tvShape;

    @NonNull
    public final ShapeTextView tvWithdrawLeft;

    @NonNull
    public final ShapeTextView tvWithdrawRight;

    @NonNull
    public final ShapeTextView tvWithdrawWelfareBg;

    /**
     * Holds the custom BarrageView found under view_barrage. Binding only stores the reference and
     * leaves its state untouched.
     */
    @NonNull
    public final BarrageView viewBarrage;

    /**
     * Typed as plain View, so the layout may use any view class under loading_view. Callers get
     * only the View API, such as visibility, unless they cast.
     */
    @NonNull
    public final View loadingView;

    /**
     * Several neighboring parameters share a type, such as runs of ImageView and ShapeTextView.
     * Because of that, swapping two arguments in the call from bind still compiles and silently
     * attaches views to the wrong fields. The parameter order must match that call exactly.
     */
    private FragmentToutiaoVideoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button btnPiggyBank, @NonNull LinearLayout continuousNumParent,
            @NonNull RelativeLayout continuousNumView,
            @NonNull ConstraintLayout cslCenterRightDoubleAward,
            @NonNull ShapeConstraintLayout cslIngotsMiddle,
            @NonNull ShapeConstraintLayout cslWithdrawLeft, @NonNull FrameLayout flContainer,
            @NonNull CheckBox imgBarrageButton, @NonNull ImageView imgCenterLeftAnswerWithdraw,
            @NonNull ImageView imgCenterLeftAnswerWithdrawTitle,
            @NonNull ImageView imgCenterLocation, @NonNull ImageView imgCenterRedPacked,
            @NonNull ImageView imgCenterRightEverydayWithdraw,
            @NonNull ImageView imgCenterRightEverydayWithdrawTitle,
            @NonNull ImageView imgCenterRightIngotsWithdraw,
            @NonNull ImageView imgDoubleAwardTitle, @NonNull ImageView imgIngotsLocation,
            @NonNull ImageView imgIngotsWithdraw, @NonNull ImageView imgWithdrawLeft,
            @NonNull ImageView imgWithdrawWelfare, @NonNull ImageView ivCheckIn,
            @NonNull ImageView ivWxArrow, @NonNull LinearLayout llTopHint,
            @NonNull PAGView pagCheckIn, @NonNull ProgressBar progressCenterLeftAnswerWithdraw,
            @NonNull ProgressBar progressCenterRightEverydayWithdraw,
            @NonNull ProgressBar progressCenterRightIngotsWithdraw,
            @NonNull ShapeConstraintLayout rewardCashView, @NonNull RelativeLayout rlCheckIn,
            @NonNull RelativeLayout rltCenterLeftAnswerWithdraw,
            @NonNull ConstraintLayout rltCenterRightContinuous,
            @NonNull RelativeLayout rltCenterRightEverydayWithdraw,
            @NonNull RelativeLayout rltCenterRightIngotsWithdraw,
            @NonNull RelativeLayout rltIngotsAnimationParentView,
            @NonNull RelativeLayout rltRedPackedAnimationParentView,
            @NonNull ShapeLinearLayout shapeLltDoubleAwardHead,
            @NonNull ShapeLinearLayout sllWithdrawWelfare, @NonNull ShapeTextView stvHint,
            @NonNull ShapeTextView stvWxAmount, @NonNull TextView tvCenterLeftAnswerWithdraw,
            @NonNull TextView tvCenterLeftAnswerWithdrawBubble,
            @NonNull TextView tvCenterRightEverydayWithdraw,
            @NonNull ShapeTextView tvCenterRightIngotsWithdrawNumber,
            @NonNull ImageView tvCenterRightIngotsWithdrawTitle, @NonNull ImageView tvContinuousBg,
            @NonNull ShapeTextView tvContinuousIncome, @NonNull StrokeTextView tvCountDown,
            @NonNull TextView tvCurrentCashGain, @NonNull ShapeTextView tvDoubleAwardCopy,
            @NonNull TextView tvDoubleAwardCountDown, @NonNull TextView tvErrorHint,
            @NonNull ShapeTextView tvIngotsAddAnimation, @NonNull ShapeTextView tvIngotsBg,
            @NonNull ShapeTextView tvIngotsWithdraw, @NonNull ShapeTextView tvShape,
            @NonNull ShapeTextView tvTopHint, @NonNull ShapeTextView tvWithdrawLeft,
            @NonNull ShapeTextView tvWithdrawRight, @NonNull ShapeTextView tvWithdrawWelfareBg,
            @NonNull BarrageView viewBarrage, @NonNull View viewVertical, @NonNull View loadingView) {
        // Each final field must be assigned exactly once here, and the order of the assignments
        // does not matter. A new field needs both a constructor parameter and an assignment, or
        // compilation fails on the unassigned final.
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.btnPiggyBank = btnPiggyBank;
        this.continuousNumParent = continuousNumParent;
        this.cslCenterRightDoubleAward = cslCenterRightDoubleAward;
        this.cslIngotsMiddle = cslIngotsMiddle;
        this.cslWithdrawLeft = cslWithdrawLeft;
        this.flContainer = flContainer;
        this.imgBarrageButton = imgBarrageButton;
        this.imgCenterLeftAnswerWithdraw = imgCenterLeftAnswerWithdraw;
        this.imgCenterLocation = imgCenterLocation;
        this.imgCenterRightEverydayWithdraw = imgCenterRightEverydayWithdraw;
        this.imgDoubleAwardTitle = imgDoubleAwardTitle;
        this.imgIngotsLocation = imgIngotsLocation;
        this.imgIngotsWithdraw = imgIngotsWithdraw;
        this.imgWithdrawLeft = imgWithdrawLeft;
        this.imgWithdrawWelfare = imgWithdrawWelfare;
        this.ivCheckIn = ivCheckIn;
        this.ivWxArrow = ivWxArrow;
        this.pagCheckIn = pagCheckIn;
        this.progressCenterLeftAnswerWithdraw = progressCenterLeftAnswerWithdraw;
        this.progressCenterRightEverydayWithdraw = progressCenterRightEverydayWithdraw;
        this.rewardCashView = rewardCashView;
        this.rlCheckIn = rlCheckIn;
        this.rltCenterLeftAnswerWithdraw = rltCenterLeftAnswerWithdraw;
        this.rltCenterRightContinuous = rltCenterRightContinuous;
        this.rltCenterRightEverydayWithdraw = rltCenterRightEverydayWithdraw;
        this.rltCenterRightIngotsWithdraw = rltCenterRightIngotsWithdraw;
        this.rltIngotsAnimationParentView = rltIngotsAnimationParentView;
        this.rltRedPackedAnimationParentView = rltRedPackedAnimationParentView;
        this.shapeLltDoubleAwardHead = shapeLltDoubleAwardHead;
        this.sllWithdrawWelfare = sllWithdrawWelfare;
        this.stvHint = stvHint;
        this.stvWxAmount = stvWxAmount;
        this.tvCenterLeftAnswerWithdraw = tvCenterLeftAnswerWithdraw;
        this.tvCenterLeftAnswerWithdrawBubble = tvCenterLeftAnswerWithdrawBubble;
        this.tvCenterRightEverydayWithdraw = tvCenterRightEverydayWithdraw;
        this.tvCenterRightIngotsWithdrawNumber = tvCenterRightIngotsWithdrawNumber;
        this.tvContinuousBg = tvContinuousBg;
        this.tvContinuousIncome = tvContinuousIncome;
        this.tvCountDown = tvCountDown;
        this.tvCurrentCashGain = tvCurrentCashGain;
        this.tvDoubleAwardCopy = tvDoubleAwardCopy;
        this.tvDoubleAwardCountDown = tvDoubleAwardCountDown;
        this.tvErrorHint = tvErrorHint;
        this.tvIngotsAddAnimation = tvIngotsAddAnimation;
        this.tvIngotsBg = tvIngotsBg;
        this.tvShape = tvShape;
        this.tvWithdrawLeft = tvWithdrawLeft;
        this.tvWithdrawRight = tvWithdrawRight;
        this.tvWithdrawWelfareBg = tvWithdrawWelfareBg;
        this.viewBarrage = viewBarrage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the very object bind received, not a copy. Adding it to a parent, or removing
        // it, changes the same hierarchy the fields point into.
        return rootLayout;
    }

    @NonNull
    public static FragmentToutiaoVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. With a null parent, LayoutInflater cannot build
        // layout params for the root, so the root's own layout_* attributes from the XML are not
        // applied until some later parent supplies params.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls addView on it
     * directly.
     */
    @NonNull
    public static FragmentToutiaoVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can generate matching layout params. attachToRoot
        // stays false so inflate returns the layout's own root. With true it would return the
        // parent instead, and bind would search the parent and then fail its cast to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_toutiao_video, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, through a plain addView. The root therefore
            // joins the end of the parent's children, carrying the layout params generated above.
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A missing or wrongly typed view throws
        // from here after the root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentToutiaoVideoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the id of the last lookup after a
        // break. The error message at the bottom is built from it.
        int id;
        // Each break jumps past the block to the throw, and the only normal exit from the block is
        // the return at its end. For example, if btn_piggy_bank resolves but continuous_num_parent
        // does not, id holds continuous_num_parent's id when control leaves the block.
        missingId: {
            id = R.id.btn_piggy_bank;
            // findViewById searches rootView and its descendants and returns the first match. Its
            // generic result is cast to this local's type, so a view with the right id but the
            // wrong class throws ClassCastException here instead of taking the missing-id path.
            Button btnPiggyBank = rootView.findViewById(id);
            if (btnPiggyBank == null) {
                break missingId;
            }

            // Lookups run strictly in this sequence, and the first null stops them all. When
            // several ids are absent, only the earliest one is reported, and later ones surface
            // one at a time as each is fixed.
            id = R.id.continuous_num_parent;
            LinearLayout continuousNumParent = rootView.findViewById(id);
            if (continuousNumParent == null) {
                break missingId;
            }

            // This lookup has to succeed just like those whose results end up in public fields. An
            // absent continuous_num_view aborts binding even though no field exposes it.
            id = R.id.continuous_num_view;
            RelativeLayout continuousNumView = rootView.findViewById(id);
            if (continuousNumView == null) {
                break missingId;
            }

            id = R.id.csl_center_right_double_award;
            ConstraintLayout cslCenterRightDoubleAward = rootView.findViewById(id);
            if (cslCenterRightDoubleAward == null) {
                break missingId;
            }

            id = R.id.csl_ingots_middle;
            ShapeConstraintLayout cslIngotsMiddle = rootView.findViewById(id);
            if (cslIngotsMiddle == null) {
                break missingId;
            }

            id = R.id.csl_withdraw_left;
            ShapeConstraintLayout cslWithdrawLeft = rootView.findViewById(id);
            if (cslWithdrawLeft == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.img_barrage_button;
            // Must be a CheckBox, as the field is. A plain ImageView under this id would throw a
            // ClassCastException at this assignment.
            CheckBox imgBarrageButton = rootView.findViewById(id);
            if (imgBarrageButton == null) {
                break missingId;
            }

            id = R.id.img_center_left_answer_withdraw;
            ImageView imgCenterLeftAnswerWithdraw = rootView.findViewById(id);
            if (imgCenterLeftAnswerWithdraw == null) {
                break missingId;
            }

            // Also required. A layout without img_center_left_answer_withdraw_title cannot be
            // bound, so removing that view from the XML means also removing this lookup and its
            // constructor argument.
            id = R.id.img_center_left_answer_withdraw_title;
            ImageView imgCenterLeftAnswerWithdrawTitle = rootView.findViewById(id);
            if (imgCenterLeftAnswerWithdrawTitle == null) {
                break missingId;
            }

            id = R.id.img_center_location;
            ImageView imgCenterLocation = rootView.findViewById(id);
            if (imgCenterLocation == null) {
                break missingId;
            }

            id = R.id.img_center_red_packed;
            ImageView imgCenterRedPacked = rootView.findViewById(id);
            if (imgCenterRedPacked == null) {
                break missingId;
            }

            id = R.id.img_center_right_everyday_withdraw;
            ImageView imgCenterRightEverydayWithdraw = rootView.findViewById(id);
            if (imgCenterRightEverydayWithdraw == null) {
                break missingId;
            }

            id = R.id.img_center_right_everyday_withdraw_title;
            ImageView imgCenterRightEverydayWithdrawTitle = rootView.findViewById(id);
            if (imgCenterRightEverydayWithdrawTitle == null) {
                break missingId;
            }

            id = R.id.img_center_right_ingots_withdraw;
            ImageView imgCenterRightIngotsWithdraw = rootView.findViewById(id);
            if (imgCenterRightIngotsWithdraw == null) {
                break missingId;
            }

            id = R.id.img_double_award_title;
            ImageView imgDoubleAwardTitle = rootView.findViewById(id);
            if (imgDoubleAwardTitle == null) {
                break missingId;
            }

            id = R.id.img_ingots_location;
            ImageView imgIngotsLocation = rootView.findViewById(id);
            if (imgIngotsLocation == null) {
                break missingId;
            }

            id = R.id.img_ingots_withdraw;
            ImageView imgIngotsWithdraw = rootView.findViewById(id);
            if (imgIngotsWithdraw == null) {
                break missingId;
            }

            id = R.id.img_withdraw_left;
            ImageView imgWithdrawLeft = rootView.findViewById(id);
            if (imgWithdrawLeft == null) {
                break missingId;
            }

            id = R.id.img_withdraw_welfare;
            ImageView imgWithdrawWelfare = rootView.findViewById(id);
            if (imgWithdrawWelfare == null) {
                break missingId;
            }

            id = R.id.iv_check_in;
            ImageView ivCheckIn = rootView.findViewById(id);
            if (ivCheckIn == null) {
                break missingId;
            }

            id = R.id.iv_wx_arrow;
            ImageView ivWxArrow = rootView.findViewById(id);
            if (ivWxArrow == null) {
                break missingId;
            }

            // A LinearLayout is required under ll_top_hint. Its absence stops binding here, before
            // pag_check_in and any later ids are checked.
            id = R.id.ll_top_hint;
            LinearLayout llTopHint = rootView.findViewById(id);
            if (llTopHint == null) {
                break missingId;
            }

            id = R.id.pag_check_in;
            // Cast to PAGView, so the layout view must be that libpag class or a subclass.
            PAGView pagCheckIn = rootView.findViewById(id);
            if (pagCheckIn == null) {
                break missingId;
            }

            id = R.id.progress_center_left_answer_withdraw;
            ProgressBar progressCenterLeftAnswerWithdraw = rootView.findViewById(id);
            if (progressCenterLeftAnswerWithdraw == null) {
                break missingId;
            }

            id = R.id.progress_center_right_everyday_withdraw;
            ProgressBar progressCenterRightEverydayWithdraw = rootView.findViewById(id);
            if (progressCenterRightEverydayWithdraw == null) {
                break missingId;
            }

            id = R.id.progress_center_right_ingots_withdraw;
            ProgressBar progressCenterRightIngotsWithdraw = rootView.findViewById(id);
            if (progressCenterRightIngotsWithdraw == null) {
                break missingId;
            }

            id = R.id.reward_cash_view;
            ShapeConstraintLayout rewardCashView = rootView.findViewById(id);
            if (rewardCashView == null) {
                break missingId;
            }

            id = R.id.rl_check_in;
            RelativeLayout rlCheckIn = rootView.findViewById(id);
            if (rlCheckIn == null) {
                break missingId;
            }

            id = R.id.rlt_center_left_answer_withdraw;
            RelativeLayout rltCenterLeftAnswerWithdraw = rootView.findViewById(id);
            if (rltCenterLeftAnswerWithdraw == null) {
                break missingId;
            }

            id = R.id.rlt_center_right_continuous;
            ConstraintLayout rltCenterRightContinuous = rootView.findViewById(id);
            if (rltCenterRightContinuous == null) {
                break missingId;
            }

            id = R.id.rlt_center_right_everyday_withdraw;
            RelativeLayout rltCenterRightEverydayWithdraw = rootView.findViewById(id);
            if (rltCenterRightEverydayWithdraw == null) {
                break missingId;
            }

            id = R.id.rlt_center_right_ingots_withdraw;
            RelativeLayout rltCenterRightIngotsWithdraw = rootView.findViewById(id);
            if (rltCenterRightIngotsWithdraw == null) {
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

            id = R.id.shape_llt_double_award_head;
            ShapeLinearLayout shapeLltDoubleAwardHead = rootView.findViewById(id);
            if (shapeLltDoubleAwardHead == null) {
                break missingId;
            }

            id = R.id.sll_withdraw_welfare;
            ShapeLinearLayout sllWithdrawWelfare = rootView.findViewById(id);
            if (sllWithdrawWelfare == null) {
                break missingId;
            }

            id = R.id.stv_hint;
            ShapeTextView stvHint = rootView.findViewById(id);
            if (stvHint == null) {
                break missingId;
            }

            id = R.id.stv_wx_amount;
            ShapeTextView stvWxAmount = rootView.findViewById(id);
            if (stvWxAmount == null) {
                break missingId;
            }

            id = R.id.tv_center_left_answer_withdraw;
            TextView tvCenterLeftAnswerWithdraw = rootView.findViewById(id);
            if (tvCenterLeftAnswerWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_center_left_answer_withdraw_bubble;
            TextView tvCenterLeftAnswerWithdrawBubble = rootView.findViewById(id);
            if (tvCenterLeftAnswerWithdrawBubble == null) {
                break missingId;
            }

            id = R.id.tv_center_right_everyday_withdraw;
            TextView tvCenterRightEverydayWithdraw = rootView.findViewById(id);
            if (tvCenterRightEverydayWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_center_right_ingots_withdraw_number;
            ShapeTextView tvCenterRightIngotsWithdrawNumber = rootView.findViewById(id);
            if (tvCenterRightIngotsWithdrawNumber == null) {
                break missingId;
            }

            id = R.id.tv_center_right_ingots_withdraw_title;
            // Expects an ImageView although the name begins with tv. If the layout puts a TextView
            // under this id, the cast fails, since TextView is not an ImageView.
            ImageView tvCenterRightIngotsWithdrawTitle = rootView.findViewById(id);
            if (tvCenterRightIngotsWithdrawTitle == null) {
                break missingId;
            }

            id = R.id.tv_continuous_bg;
            // Same type rule as tv_center_right_ingots_withdraw_title: the view under
            // tv_continuous_bg must be an ImageView, matching the field's declared type.
            ImageView tvContinuousBg = rootView.findViewById(id);
            if (tvContinuousBg == null) {
                break missingId;
            }

            id = R.id.tv_continuous_income;
            ShapeTextView tvContinuousIncome = rootView.findViewById(id);
            if (tvContinuousIncome == null) {
                break missingId;
            }

            // Looked up under com.vallaria.ad.R.id.tv_count_down. Renaming or moving that id in the
            // library's resources changes which view, if any, is found here.
            id = com.vallaria.ad.R.id.tv_count_down;
            // The cast to StrokeTextView means the view found under the library id must be that
            // widget or a subclass. A matching id on another view class throws ClassCastException
            // instead of the missing-view error.
            StrokeTextView tvCountDown = rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_current_cash_gain;
            TextView tvCurrentCashGain = rootView.findViewById(id);
            if (tvCurrentCashGain == null) {
                break missingId;
            }

            id = R.id.tv_double_award_copy;
            ShapeTextView tvDoubleAwardCopy = rootView.findViewById(id);
            if (tvDoubleAwardCopy == null) {
                break missingId;
            }

            id = R.id.tv_double_award_count_down;
            TextView tvDoubleAwardCountDown = rootView.findViewById(id);
            if (tvDoubleAwardCountDown == null) {
                break missingId;
            }

            id = R.id.tv_error_hint;
            TextView tvErrorHint = rootView.findViewById(id);
            if (tvErrorHint == null) {
                break missingId;
            }

            id = R.id.tv_ingots_add_animation;
            ShapeTextView tvIngotsAddAnimation = rootView.findViewById(id);
            if (tvIngotsAddAnimation == null) {
                break missingId;
            }

            id = R.id.tv_ingots_bg;
            ShapeTextView tvIngotsBg = rootView.findViewById(id);
            if (tvIngotsBg == null) {
                break missingId;
            }

            id = R.id.tv_ingots_withdraw;
            ShapeTextView tvIngotsWithdraw = rootView.findViewById(id);
            if (tvIngotsWithdraw == null) {
                break missingId;
            }

            id = R.id.tv_shape;
            ShapeTextView tvShape = rootView.findViewById(id);
            if (tvShape == null) {
                break missingId;
            }

            // tv_top_hint must resolve to a ShapeTextView, like the other Shape lookups. Its
            // failure is reported by this id, since id was just reassigned.
            id = R.id.tv_top_hint;
            ShapeTextView tvTopHint = rootView.findViewById(id);
            if (tvTopHint == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_left;
            ShapeTextView tvWithdrawLeft = rootView.findViewById(id);
            if (tvWithdrawLeft == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_right;
            ShapeTextView tvWithdrawRight = rootView.findViewById(id);
            if (tvWithdrawRight == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_welfare_bg;
            ShapeTextView tvWithdrawWelfareBg = rootView.findViewById(id);
            if (tvWithdrawWelfareBg == null) {
                break missingId;
            }

            id = R.id.view_barrage;
            BarrageView viewBarrage = rootView.findViewById(id);
            if (viewBarrage == null) {
                break missingId;
            }

            id = R.id.view_vertical;
            // Typed plain View, so any view class under view_vertical passes. Only a missing id
            // can fail this step.
            View viewVertical = rootView.findViewById(id);
            if (viewVertical == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // This is the last lookup. Reaching the return below means every one of the ids above
            // resolved to a non-null view of the expected class.
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so bind throws ClassCastException for any other
            // root class even when all ids resolved. The arguments follow the constructor's
            // parameter order one for one.
            return new FragmentToutiaoVideoBinding((ConstraintLayout) rootView, btnPiggyBank,
                    continuousNumParent, continuousNumView, cslCenterRightDoubleAward,
                    cslIngotsMiddle, cslWithdrawLeft, flContainer, imgBarrageButton,
                    imgCenterLeftAnswerWithdraw, imgCenterLeftAnswerWithdrawTitle, imgCenterLocation,
                    imgCenterRedPacked, imgCenterRightEverydayWithdraw,
                    imgCenterRightEverydayWithdrawTitle, imgCenterRightIngotsWithdraw,
                    imgDoubleAwardTitle, imgIngotsLocation, imgIngotsWithdraw, imgWithdrawLeft,
                    imgWithdrawWelfare, ivCheckIn, ivWxArrow, llTopHint, pagCheckIn,
                    progressCenterLeftAnswerWithdraw, progressCenterRightEverydayWithdraw,
                    progressCenterRightIngotsWithdraw, rewardCashView, rlCheckIn,
                    rltCenterLeftAnswerWithdraw, rltCenterRightContinuous,
                    rltCenterRightEverydayWithdraw, rltCenterRightIngotsWithdraw,
                    rltIngotsAnimationParentView, rltRedPackedAnimationParentView,
                    shapeLltDoubleAwardHead, sllWithdrawWelfare, stvHint, stvWxAmount,
                    tvCenterLeftAnswerWithdraw, tvCenterLeftAnswerWithdrawBubble,
                    tvCenterRightEverydayWithdraw, tvCenterRightIngotsWithdrawNumber,
                    tvCenterRightIngotsWithdrawTitle, tvContinuousBg, tvContinuousIncome,
                    tvCountDown, tvCurrentCashGain, tvDoubleAwardCopy, tvDoubleAwardCountDown,
                    tvErrorHint, tvIngotsAddAnimation, tvIngotsBg, tvIngotsWithdraw, tvShape,
                    tvTopHint, tvWithdrawLeft, tvWithdrawRight, tvWithdrawWelfareBg, viewBarrage,
                    viewVertical, loadingView);
        }
        // id still holds the failing lookup's id. getResourceName turns it into its full
        // package:type/entry name, so the message shows a readable name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException carrying the resource name. Callers that
        // catch it get the first absent id, while a partially matched hierarchy never yields an
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
