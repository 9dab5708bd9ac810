/*
 * Gives typed access to the views of the settings fragment layout. A caller either inflates the
 * layout through one of the two inflate methods, both of which end in bind, or passes an already
 * inflated root to bind directly. bind looks up each required child by id in a fixed order and
 * throws on the first one not found, naming that id, so a returned object holds only non-null
 * references. The fields are final and set once in the private constructor. getRoot hands back the
 * top NestedScrollView for the caller to place on screen.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallaria.ad.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * passed bind's null checks.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a NestedScrollView rather than a
   * plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final RelativeLayout nickNameLayout;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final RelativeLayout accountLogoutLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final RelativeLayout personalRecommendLayout;

  @NonNull
  public final RelativeLayout privacyClauseLayout;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final ShapeTextView line1Text;

  @NonNull
  public final ShapeTextView line2Text;

  @NonNull
  public final TextView answerRightText;

  @NonNull
  public final TextView answerTotalText;

  @NonNull
  public final ShapeTextView logOutText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView userLevelText;

  @NonNull
  public final TextView userNameText;

  /**
   * Receives every view bind found, in the same order as the lookups, and assigns the ones
   * declared as fields. It does no checks of its own and relies on bind having rejected any null.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backImage,
      @NonNull ImageView userHeadImage, @NonNull RelativeLayout nickNameLayout,
      @NonNull RelativeLayout aboutUsLayout, @NonNull RelativeLayout accountLogoutLayout,
      @NonNull RelativeLayout feedbackLayout, @NonNull RelativeLayout personalRecommendLayout,
      @NonNull RelativeLayout privacyClauseLayout, @NonNull RelativeLayout userAgreementLayout,
      @NonNull ShapeConstraintLayout headViewLayout, @NonNull ShapeLinearLayout centerLayout,
      @NonNull ShapeTextView line1Text, @NonNull ShapeTextView line2Text,
      @NonNull TextView answerRightText, @NonNull TextView answerRightCopyText,
      @NonNull TextView answerTotalText, @NonNull TextView answerTotalCopyText,
      @NonNull TextView headBgText, @NonNull ShapeTextView logOutText,
      @NonNull TextView userIdText, @NonNull TextView userLevelText,
      @NonNull TextView userLevelCopyText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.userHeadImage = userHeadImage;
    this.nickNameLayout = nickNameLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.accountLogoutLayout = accountLogoutLayout;
    this.feedbackLayout = feedbackLayout;
    this.personalRecommendLayout = personalRecommendLayout;
    this.privacyClauseLayout = privacyClauseLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.answerRightText = answerRightText;
    this.answerTotalText = answerTotalText;
    this.logOutText = logOutText;
    this.userIdText = userIdText;
    this.userLevelText = userLevelText;
    this.userNameText = userNameText;
  }

  /**
   * Returns the same object that was passed to bind, so callers get the layout's root without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it somewhere itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and only then adds the root when attachToParent is true, so bind always runs
   * on the same root object in both cases. parent must be non-null whenever attachToParent is
   * true, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build the root's layout params from
    // parent without attaching it.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView at the top of this layout, or the cast before the return
   * throws ClassCastException even when every id is found.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the one that failed.
    // For example, if rlt_feedback is absent, the first five lookups succeed, id stays at
    // rlt_feedback, and the exception below names it.
    missingId: {
      // This id and the one for tv_user_name are read from the imported R class, while the others
      // use the fully qualified R. A renamed id has to be changed in the class it is read from.
      id = R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.img_user_head;
      ImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rl_nick_name;
      RelativeLayout nickNameLayout = rootView.findViewById(id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_about_us;
      RelativeLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_account_logout;
      RelativeLayout accountLogoutLayout = rootView.findViewById(id);
      if (accountLogoutLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_feedback;
      RelativeLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_personal_recommend;
      RelativeLayout personalRecommendLayout = rootView.findViewById(id);
      if (personalRecommendLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_privacy_clause;
      RelativeLayout privacyClauseLayout = rootView.findViewById(id);
      if (privacyClauseLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.rlt_user_agreement;
      RelativeLayout userAgreementLayout = rootView.findViewById(id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // Views such as this header container are required by bind even though no field exposes
      // them. Removing them from the layout makes bind throw.
      id = com.yhtl.video.cgnr.R.id.shape_csl_head_view;
      ShapeConstraintLayout headViewLayout = rootView.findViewById(id);
      if (headViewLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.sllt_center_layout;
      ShapeLinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_line_1;
      ShapeTextView line1Text = rootView.findViewById(id);
      if (line1Text == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.stv_line_2;
      ShapeTextView line2Text = rootView.findViewById(id);
      if (line2Text == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_answer_right;
      TextView answerRightText = rootView.findViewById(id);
      if (answerRightText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_answer_right_copy;
      TextView answerRightCopyText = rootView.findViewById(id);
      if (answerRightCopyText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_answer_total;
      TextView answerTotalText = rootView.findViewById(id);
      if (answerTotalText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_answer_total_copy;
      TextView answerTotalCopyText = rootView.findViewById(id);
      if (answerTotalCopyText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_head_bg;
      TextView headBgText = rootView.findViewById(id);
      if (headBgText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_log_out;
      ShapeTextView logOutText = rootView.findViewById(id);
      if (logOutText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_user_id;
      TextView userIdText = rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_user_level;
      TextView userLevelText = rootView.findViewById(id);
      if (userLevelText == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_user_level_copy;
      TextView userLevelCopyText = rootView.findViewById(id);
      if (userLevelCopyText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null.
      return new FragmentSettingBinding((NestedScrollView) rootView, backImage, userHeadImage,
          nickNameLayout, aboutUsLayout, accountLogoutLayout, feedbackLayout,
          personalRecommendLayout, privacyClauseLayout, userAgreementLayout, headViewLayout,
          centerLayout, line1Text, line2Text, answerRightText, answerRightCopyText, answerTotalText,
          answerTotalCopyText, headBgText, logOutText, userIdText, userLevelText, userLevelCopyText,
          userNameText);
    }
    // Runs only when a break left the block. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time with the missing id named, instead of later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
