/*
 * Binds the fragment_account_logout layout under a NestedScrollView root. inflate builds the tree
 * and bind checks fifteen child views in a fixed order, stopping at the first missing one with a
 * NullPointerException naming it. Four views are kept as public final fields: the agreement
 * checkbox, back image, logout-continue text and continue-using ShapeTextView. The rest are only
 * verified. Most ids come from com.yhtl.video.cgnr.R, while img_back and tv_title come from
 * com.vallaria.ad.R, so this layout must carry views with those ids.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class FragmentAccountLogoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvLogoutContinue;

  @NonNull
  public final ShapeTextView tvUseContinue;

  /**
   * Takes all fifteen verified children plus the root but assigns only the root and the four
   * public fields; the eleven other arguments are dropped after this call.
   */
  private FragmentAccountLogoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkboxAgree, @NonNull ImageView imgBack,
      @NonNull ShapeLinearLayout slltCenterLayout, @NonNull TextView tvCheckAgreeCopy,
      @NonNull TextView tvCopy1, @NonNull TextView tvCopy2, @NonNull TextView tvCopy3,
      @NonNull TextView tvCopy4, @NonNull TextView tvCopy5, @NonNull TextView tvCopy6,
      @NonNull TextView tvCopy7, @NonNull TextView tvHeadBg,
      @NonNull TextView tvLogoutContinue, @NonNull TextView tvTitle,
      @NonNull ShapeTextView tvUseContinue) {
    this.rootView = rootView;
    this.checkboxAgree = checkboxAgree;
    this.imgBack = imgBack;
    this.tvLogoutContinue = tvLogoutContinue;
    this.tvUseContinue = tvUseContinue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the view handed to bind is the layout root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.fragment_account_logout, parent, false);
    if (attachToParent) {
      // Attaching manually keeps the returned binding rooted at the inflated view; a null parent
      // with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLogoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Checks follow this fixed order, so with checkbox_agree and tv_copy3 both missing, the
      // message names checkbox_agree and tv_copy3 is never looked up.
      id = R.id.checkbox_agree;
      CheckBox checkboxAgree = rootView.findViewById(id);
      if (checkboxAgree == null) {
        break missingId;
      }

      // This id comes from com.vallaria.ad.R, unlike its neighbours, and it is still searched
      // within this layout's tree.
      id = com.vallaria.ad.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.sllt_center_layout;
      ShapeLinearLayout slltCenterLayout = rootView.findViewById(id);
      if (slltCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_agree_copy;
      TextView tvCheckAgreeCopy = rootView.findViewById(id);
      if (tvCheckAgreeCopy == null) {
        break missingId;
      }

      // The seven copy texts are verified one by one, so the message names the exact tv_copyN that
      // is absent.
      id = R.id.tv_copy1;
      TextView tvCopy1 = rootView.findViewById(id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tv_copy2;
      TextView tvCopy2 = rootView.findViewById(id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy3;
      TextView tvCopy3 = rootView.findViewById(id);
      if (tvCopy3 == null) {
        break missingId;
      }

      id = R.id.tv_copy4;
      TextView tvCopy4 = rootView.findViewById(id);
      if (tvCopy4 == null) {
        break missingId;
      }

      id = R.id.tv_copy5;
      TextView tvCopy5 = rootView.findViewById(id);
      if (tvCopy5 == null) {
        break missingId;
      }

      id = R.id.tv_copy6;
      TextView tvCopy6 = rootView.findViewById(id);
      if (tvCopy6 == null) {
        break missingId;
      }

      id = R.id.tv_copy7;
      TextView tvCopy7 = rootView.findViewById(id);
      if (tvCopy7 == null) {
        break missingId;
      }

      id = R.id.tv_head_bg;
      TextView tvHeadBg = rootView.findViewById(id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_logout_continue;
      TextView tvLogoutContinue = rootView.findViewById(id);
      if (tvLogoutContinue == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_continue;
      ShapeTextView tvUseContinue = rootView.findViewById(id);
      if (tvUseContinue == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // NestedScrollView.
      return new FragmentAccountLogoutBinding((NestedScrollView) rootView, checkboxAgree, imgBack,
          slltCenterLayout, tvCheckAgreeCopy, tvCopy1, tvCopy2, tvCopy3, tvCopy4, tvCopy5,
          tvCopy6, tvCopy7, tvHeadBg, tvLogoutContinue, tvTitle, tvUseContinue);
    }
    // getResourceName turns the last id tried into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
