/*
 * Binds layout_anim_button, a FrameLayout root with an icon, a text view and a WaveView. inflate
 * creates the tree from the app layout and hands the root to bind. bind finds the three children
 * by id and wraps the root, or throws a NullPointerException naming the first absent id.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;
import com.peltenia.video.ui.widget.WaveView;

public final class LayoutAnimButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private so instances come only from bind, after all three children were found.
   */
  private LayoutAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull WaveView waveView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root, not the parent, reaches bind; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.layout_anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // icon and text resolve through com.vallaria.ad.R from the import; wave_view uses the app R.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The assignment casts the found view, so anything other than a WaveView under wave_view
      // throws ClassCastException.
      id = com.yhtl.video.cgnr.R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutAnimButtonBinding((FrameLayout) rootView, icon, text, waveView);
    }
    // Only reached by a break, so id names the missing view; with icon present and text absent,
    // the message ends in text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
