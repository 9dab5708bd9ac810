/*
 * Gives typed access to the views of the task fragment layout, whose root is a ConstraintLayout.
 * Both inflate overloads inflate the layout detached and end in bind. bind checks fifteen child
 * ids in order and throws on the first missing one, naming it, so every field of a returned object
 * is non-null. The private constructor assigns the exposed views once, and getRoot returns the
 * root for the caller to display.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout withdrawLeftLayout;

  @NonNull
  public final ImageView centerLocationImage;

  @NonNull
  public final ImageView withdrawLeftImage;

  @NonNull
  public final LinearLayout topHintLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final ShapeConstraintLayout rewardCashLayout;

  @NonNull
  public final RelativeLayout redPacketAnimationLayout;

  @NonNull
  public final TextView currentCashGainText;

  @NonNull
  public final ShapeTextView topHintText;

  @NonNull
  public final ShapeTextView withdrawLeftText;

  /**
   * Takes the views in bind's lookup order and assigns those declared as fields. It checks nothing
   * itself, because bind has already rejected nulls.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout withdrawLeftLayout, @NonNull ImageView centerLocationImage,
      @NonNull ImageView centerRedPacketImage, @NonNull ImageView withdrawLeftImage,
      @NonNull LinearLayout topHintLayout, @NonNull RecyclerView taskRecyclerView,
      @NonNull ShapeConstraintLayout rewardCashLayout,
      @NonNull RelativeLayout redPacketAnimationLayout, @NonNull TextView topBg1Text,
      @NonNull TextView topBg2Text, @NonNull TextView topBg3Text,
      @NonNull TextView currentCashGainText, @NonNull ShapeTextView topHintText,
      @NonNull ShapeTextView withdrawLeftText, @NonNull ShapeTextView withdrawRightText) {
    this.rootView = rootView;
    this.withdrawLeftLayout = withdrawLeftLayout;
    this.centerLocationImage = centerLocationImage;
    this.withdrawLeftImage = withdrawLeftImage;
    this.topHintLayout = topHintLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.rewardCashLayout = rewardCashLayout;
    this.redPacketAnimationLayout = redPacketAnimationLayout;
    this.currentCashGainText = currentCashGainText;
    this.topHintText = topHintText;
    this.withdrawLeftText = withdrawLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root has no container-derived layout params until the caller adds it.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Attaching
   * after inflation means bind always sees the detached root it was given.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the final cast throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still names the failing view. For example, if
    // top_bg2 is missing, the first nine lookups pass, id is left at top_bg2, and the message
    // names that id.
    missingId: {
      id = R.id.csl_withdraw_left;
      ShapeConstraintLayout withdrawLeftLayout = rootView.findViewById(id);
      if (withdrawLeftLayout == null) {
        break missingId;
      }

      id = R.id.img_center_location;
      ImageView centerLocationImage = rootView.findViewById(id);
      if (centerLocationImage == null) {
        break missingId;
      }

      id = R.id.img_center_red_packed;
      ImageView centerRedPacketImage = rootView.findViewById(id);
      if (centerRedPacketImage == null) {
        break missingId;
      }

      id = R.id.img_withdraw_left;
      ImageView withdrawLeftImage = rootView.findViewById(id);
      if (withdrawLeftImage == null) {
        break missingId;
      }

      id = R.id.ll_top_hint;
      LinearLayout topHintLayout = rootView.findViewById(id);
      if (topHintLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_task;
      RecyclerView taskRecyclerView = rootView.findViewById(id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.reward_cash_view;
      ShapeConstraintLayout rewardCashLayout = rootView.findViewById(id);
      if (rewardCashLayout == null) {
        break missingId;
      }

      id = R.id.rlt_red_packed_animation_parent_view;
      RelativeLayout redPacketAnimationLayout = rootView.findViewById(id);
      if (redPacketAnimationLayout == null) {
        break missingId;
      }

      // The three top_bg views must exist for bind to succeed, though no field keeps them.
      id = R.id.top_bg1;
      TextView topBg1Text = rootView.findViewById(id);
      if (topBg1Text == null) {
        break missingId;
      }

      id = R.id.top_bg2;
      TextView topBg2Text = rootView.findViewById(id);
      if (topBg2Text == null) {
        break missingId;
      }

      id = R.id.top_bg3;
      TextView topBg3Text = rootView.findViewById(id);
      if (topBg3Text == null) {
        break missingId;
      }

      id = R.id.tv_current_cash_gain;
      TextView currentCashGainText = rootView.findViewById(id);
      if (currentCashGainText == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      ShapeTextView topHintText = rootView.findViewById(id);
      if (topHintText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_left;
      ShapeTextView withdrawLeftText = rootView.findViewById(id);
      if (withdrawLeftText == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_right;
      ShapeTextView withdrawRightText = rootView.findViewById(id);
      if (withdrawRightText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views.
      return new FragmentTaskBinding((ConstraintLayout) rootView, withdrawLeftLayout,
          centerLocationImage, centerRedPacketImage, withdrawLeftImage, topHintLayout,
          taskRecyclerView, rewardCashLayout, redPacketAnimationLayout, topBg1Text, topBg2Text,
          topBg3Text, currentCashGainText, topHintText, withdrawLeftText, withdrawRightText);
    }
    // Runs only after a break. The resource name of the last id tried goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
