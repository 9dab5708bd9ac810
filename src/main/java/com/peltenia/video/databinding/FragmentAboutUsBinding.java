/*
 * Binds the fragment_about_us layout. inflate builds the view tree and passes it to bind, which
 * requires seven views by id under a NestedScrollView root and throws NullPointerException naming
 * the first absent one. Five of them are kept as public final fields: the back and logo images and
 * the app name, content and version texts. The center layout and head background are checked for
 * presence but not stored.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVersionName;

  /**
   * slltCenterLayout and tvHeadBg arrive here but are not assigned, so only the five public fields
   * and the root survive construction.
   */
  private FragmentAboutUsBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogo, @NonNull ShapeLinearLayout slltCenterLayout,
      @NonNull TextView tvAppName, @NonNull TextView tvContent,
      @NonNull TextView tvHeadBg, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToParent is applied below with addView so
    // that bind always receives the layout root.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, as the
      // one-argument inflate never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_back;
      // Lookups run in field order, so when several ids are missing the earliest one here is
      // reported; img_back and tv_app_name come from a different R class than img_logo.
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.sllt_center_layout;
      ShapeLinearLayout slltCenterLayout = rootView.findViewById(id);
      if (slltCenterLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_head_bg;
      TextView tvHeadBg = rootView.findViewById(id);
      if (tvHeadBg == null) {
        break missingId;
      }

      id = com.yhtl.video.cgnr.R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after every child check has passed.
      return new FragmentAboutUsBinding((NestedScrollView) rootView, imgBack, imgLogo,
          slltCenterLayout, tvAppName, tvContent, tvHeadBg, tvVersionName);
    }
    // id holds the failed lookup, e.g. tv_version_name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
