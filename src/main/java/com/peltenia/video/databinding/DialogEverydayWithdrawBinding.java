/*
 * Inflates the dialog_everyday_withdraw layout and checks that the seven views the binding
 * requires are present. The three-argument inflate inflates without attaching, adds the root to
 * the parent on request, and passes it to bind. The short inflate overload calls it with no
 * parent. bind tries each id in order and either returns a binding over the root ConstraintLayout
 * or throws naming the first missing id. recycler_view and tv_title come from com.vallaria.ad.R,
 * and the rest come from the app's own R class.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;
import com.peltenia.video.ui.widget.CustomMarqueeView;

public final class DialogEverydayWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogEverydayWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMarqueeView customMarqueeView, @NonNull ImageView imgClose,
      @NonNull ImageView imgTips, @NonNull RecyclerView recyclerView, @NonNull TextView tvCopy,
      @NonNull ShapeTextView tvTitle, @NonNull View viewDivide) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEverydayWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEverydayWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_everyday_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEverydayWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.custom_marquee_view;
      CustomMarqueeView customMarqueeView = (CustomMarqueeView) rootView.findViewById(id);
      if (customMarqueeView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = (ImageView) rootView.findViewById(id);
      if (imgTips == null) {
        break missingId;
      }

      // recycler_view comes from the com.vallaria.ad R class. It must match the id used in this
      // layout.
      id = com.vallaria.ad.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      // tv_title also comes from com.vallaria.ad.R, and whatever view carries that id here must be
      // a ShapeTextView or the cast throws ClassCastException.
      id = com.vallaria.ad.R.id.tv_title;
      ShapeTextView tvTitle = (ShapeTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      // No cast is applied, so any view class carrying view_divide passes this check.
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the layout's root element must be a
      // ConstraintLayout for this cast.
      return new DialogEverydayWithdrawBinding((ConstraintLayout) rootView, customMarqueeView,
          imgClose, imgTips, recyclerView, tvCopy, tvTitle, viewDivide);
    }
    // Control gets here only by a break, so id is the first one not found, and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
