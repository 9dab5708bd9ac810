/*
 * Inflates activity_about2 and wraps its root view, which must be a LinearLayout. Both inflate
 * overloads end in bind, which performs the cast.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yhtl.video.cgnr.R;

/**
 * Binds activity_about2.
 */
public final class ActivityAbout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAbout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout2Binding bind(@NonNull View rootView) {
    // @NonNull does not stop Java callers from passing null, so the check fails early and names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ActivityAbout2Binding((LinearLayout) rootView);
  }
}
