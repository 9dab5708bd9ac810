/*
 * Wraps activity_tips_warring, whose root is a LinearLayout, exposing a close button and a tips
 * text. inflate builds the tree and delegates to bind, which resolves btn_close and then tv_tips
 * and only then casts the root. A missing id yields a NullPointerException carrying that id's
 * resource name.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yhtl.video.cgnr.R;

/**
 * Binds activity_tips_warring.
 */
public final class ActivityTipsWarringBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands callers that type without a cast at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvTips;

  private ActivityTipsWarringBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsWarringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsWarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tips_warring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsWarringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a missing id is reported before a wrong root
      // type; a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityTipsWarringBinding((LinearLayout) rootView, btnClose, tvTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
