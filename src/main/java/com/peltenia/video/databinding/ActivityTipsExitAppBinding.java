/*
 * Wraps activity_tips_exit_app, exposing the exit button and the tips text as TextViews. Both
 * inflate overloads end in bind, which looks up btn_exit and then tv_tips. It returns a binding
 * holding both, or throws a NullPointerException naming the first id that findViewById could not
 * find under the root.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;

/**
 * Binds activity_tips_exit_app: the tips text and the exit button.
 */
public final class ActivityTipsExitAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvTips;

  private ActivityTipsExitAppBinding(@NonNull View rootView, @NonNull TextView btnExit,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips_exit_app, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent with true fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsExitAppBinding bind(@NonNull View rootView) {
    int id;
    // If btn_exit is missing, the break happens before tv_tips is looked up, so only the earlier
    // id appears in the message.
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityTipsExitAppBinding(rootView, btnExit, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
