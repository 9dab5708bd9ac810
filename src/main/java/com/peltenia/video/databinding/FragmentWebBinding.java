/*
 * Wraps an already inflated fragment_web layout so callers reach its back image, title and web
 * container as typed fields instead of looking them up. Both inflate overloads funnel into bind,
 * which checks that every required view is present before the private constructor runs. A binding
 * therefore only exists when all three views were found.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_web.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout webContainer;

  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break out of this block leaves the ID of
    // the first missing view in id.
    missingId: {
      // The back image's ID is taken from the com.vallaria.ad R class, not the app's own, so the
      // layout must use that ID.
      id = com.vallaria.ad.R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element has to be one or this
      // throws ClassCastException.
      return new FragmentWebBinding((LinearLayout) rootView, backImage, titleText, webContainer);
    }
    // The missing ID is turned into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
