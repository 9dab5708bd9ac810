/*
 * Wraps the activity_account_exception layout and hands out typed references to its two TextView
 * buttons. Both inflate overloads build the view tree from the layout resource and then route
 * through bind, so every instance passes the same check that both ids resolve. A caller gets
 * either a binding with both fields set or a NullPointerException naming the first id not found.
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
 * Binds activity_account_exception: the sign-out and continue buttons.
 */
public final class ActivityAccountExceptionBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type and needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSignOut;

  private ActivityAccountExceptionBinding(@NonNull View rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnSignOut) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSignOut = btnSignOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater take layout parameters from the parent
    // without attaching, so the returned view is always the layout's own root; attaching happens
    // by hand on the next step.
    View root = inflater.inflate(R.layout.activity_account_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountExceptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed;
    // btn_continue is checked first, so if both are missing only btn_continue is reported.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      TextView btnSignOut = rootView.findViewById(id);
      if (btnSignOut == null) {
        break missingId;
      }

      return new ActivityAccountExceptionBinding(rootView, btnContinue, btnSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
