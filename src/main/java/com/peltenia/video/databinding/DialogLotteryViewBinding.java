/*
 * Inflates or wraps the dialog_lottery_view layout as a typed binding whose root is a
 * ConstraintLayout. Both inflate overloads create the view without attaching it, add it to the
 * parent only on request, and pass the root to bind. bind looks up seven required child views in a
 * fixed order and stops at the first one that is absent. If all are present, bind casts the root
 * and wraps it. If one is missing, bind turns that view's ID into a resource name for the
 * exception message.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;
import com.peltenia.video.home.customview.LotteryView;

public final class DialogLotteryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogLotteryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClickLottery, @NonNull ImageView imgClose,
      @NonNull LotteryView lotteryView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rltBtn, @NonNull ImageView tvBg, @NonNull TextView tvDescription) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout parameters from it
    // without adding the view, so the value handed to bind is the inflated root itself and
    // attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_lottery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID of the first view
    // not found; for example, if lottery_view is missing, id equals R.id.lottery_view and the four
    // lookups after it never run.
    missingId: {
      id = R.id.img_click_lottery;
      ImageView imgClickLottery = rootView.findViewById(id);
      if (imgClickLottery == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottery_view;
      LotteryView lotteryView = rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      // This ID and tv_description are resolved through com.vallaria.ad.R, not this package's R. The
      // lookup only succeeds if that value matches the ID in the inflated layout.
      id = com.vallaria.ad.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_btn;
      RelativeLayout rltBtn = rootView.findViewById(id);
      if (rltBtn == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      ImageView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new DialogLotteryViewBinding((ConstraintLayout) rootView, imgClickLottery, imgClose,
          lotteryView, recyclerView, rltBtn, tvBg, tvDescription);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
