/*
 * Wraps activity_web, whose FrameLayout root is the only view it holds; no child ids are checked.
 * inflate builds the tree and passes it to bind.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yhtl.video.cgnr.R;

/**
 * Binds activity_web.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and root-level layout_ attributes that need a
    // container's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would otherwise let through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given view is not a FrameLayout.
    return new ActivityWebBinding((FrameLayout) rootView);
  }
}
