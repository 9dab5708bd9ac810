/*
 * Binds the fragment_home layout under a ConstraintLayout root. inflate builds the tree and bind
 * verifies eleven child ids, one of which is an included layout bound through IncludeListBinding.
 * Only the root is stored and reached through getRoot; the child views and the nested binding are
 * passed to the constructor and not kept. A missing id stops the checks and raises
 * NullPointerException with that id's resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives the nested IncludeListBinding and ten child views, but assigns only rootView.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox imgBarrageButton, @NonNull ImageView imgCenterLocation,
      @NonNull ImageView imgCenterRedPacked, @NonNull ImageView imgWithdrawLeft,
      @NonNull IncludeListBinding includeList, @NonNull ShapeConstraintLayout rewardCashView,
      @NonNull RelativeLayout rltRedPackedAnimationParentView, @NonNull ShapeTextView tvAnswerMark,
      @NonNull TextView tvCurrentCashGain, @NonNull ShapeTextView tvWithdrawLeft,
      @NonNull ShapeTextView tvWithdrawRight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind gets the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_barrage_button;
      // The view with this id is typed as a CheckBox; a layout declaring another widget class
      // under it fails with ClassCastException.
      CheckBox imgBarrageButton = rootView.findViewById(id);
      if (imgBarrageButton == null) {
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

      id = R.id.img_withdraw_left;
      ImageView imgWithdrawLeft = rootView.findViewById(id);
      if (imgWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.include_list;
      // Looked up as a plain View because only its presence is checked here;
      // IncludeListBinding.bind then resolves that layout's own children from it.
      View includeList = rootView.findViewById(id);
      if (includeList == null) {
        break missingId;
      }
      // Runs before reward_cash_view is checked, so a failure inside the included layout's binding
      // surfaces ahead of any later missing id in this layout.
      IncludeListBinding binding_includeList = IncludeListBinding.bind(includeList);

      id = R.id.reward_cash_view;
      ShapeConstraintLayout rewardCashView = rootView.findViewById(id);
      if (rewardCashView == null) {
        break missingId;
      }

      id = R.id.rlt_red_packed_animation_parent_view;
      RelativeLayout rltRedPackedAnimationParentView = rootView.findViewById(id);
      if (rltRedPackedAnimationParentView == null) {
        break missingId;
      }

      id = R.id.tv_answer_mark;
      ShapeTextView tvAnswerMark = rootView.findViewById(id);
      if (tvAnswerMark == null) {
        break missingId;
      }

      id = R.id.tv_current_cash_gain;
      TextView tvCurrentCashGain = rootView.findViewById(id);
      if (tvCurrentCashGain == null) {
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

      // The cast requires the root to be a ConstraintLayout, and the nested binding is passed in
      // place of the raw include view.
      return new FragmentHomeBinding((ConstraintLayout) rootView, imgBarrageButton,
          imgCenterLocation, imgCenterRedPacked, imgWithdrawLeft, binding_includeList,
          rewardCashView, rltRedPackedAnimationParentView, tvAnswerMark, tvCurrentCashGain,
          tvWithdrawLeft, tvWithdrawRight);
    }
    // id is the lookup that broke out, e.g. tv_withdraw_right if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
