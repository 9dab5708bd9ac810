/*
 * Wraps fragment_personal_recommend, a LinearLayout-rooted layout, exposing a back image and a
 * SwitchCompat. inflate builds the tree and calls bind, which looks up both ids, casts the root
 * and returns the binding. If an id cannot be found, it throws a NullPointerException naming the
 * first such id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_personal_recommend.
 */
public final class FragmentPersonalRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SwitchCompat recommendSwitch;

  private FragmentPersonalRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull SwitchCompat recommendSwitch) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.recommendSwitch = recommendSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.vallaria.ad.R rather than the app's R, so the lookup matches only
      // if the view in this layout carries that package's img_back id; the field name backImage
      // differs from the id name.
      id = com.vallaria.ad.R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // A SwitchCompat or subclass is required; a plain Switch under switch_recommend would throw
      // ClassCastException in this assignment, since SwitchCompat does not extend Switch.
      id = R.id.switch_recommend;
      SwitchCompat recommendSwitch = rootView.findViewById(id);
      if (recommendSwitch == null) {
        break missingId;
      }

      return new FragmentPersonalRecommendBinding((LinearLayout) rootView, backImage, recommendSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
