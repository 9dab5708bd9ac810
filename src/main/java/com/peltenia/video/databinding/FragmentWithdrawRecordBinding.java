/*
 * Gives the withdraw-record screen typed access to its back button, swipe-to-refresh container and
 * swipeable record list, all taken from fragment_withdraw_record. inflate only creates the view
 * tree and optionally adds it to a parent; bind does the lookups and builds the binding only when
 * all three are present. getRoot returns the LinearLayout root that was passed to bind.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yhtl.video.cgnr.R;

/**
 * Binds fragment_withdraw_record.
 */
public final class FragmentWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRecyclerView recordRecyclerview;

  private FragmentWithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRecyclerView recordRecyclerview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.swipeRefresh = swipeRefresh;
    this.recordRecyclerview = recordRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added explicitly,
    // which requires a parent.
    View root = inflater.inflate(R.layout.fragment_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order. The first null breaks to the error path with id still set to
    // that view's ID, so later lookups are skipped.
    missingId: {
      // The back button shares the img_back ID from the com.vallaria.ad R class with other
      // screens, so renaming it there breaks this lookup.
      id = com.vallaria.ad.R.id.img_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.record_recyclerview;
      SwipeRecyclerView recordRecyclerview = rootView.findViewById(id);
      if (recordRecyclerview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentWithdrawRecordBinding((LinearLayout) rootView, backButton, swipeRefresh, recordRecyclerview);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
