/*
 * Binds media_layout_quiz, a RelativeLayout root holding a bottom content area, two guide
 * ImageViews, two AnswerItemView entries, a title TextView and two RelativeLayout title
 * containers. inflate produces the tree and passes its root to bind, which looks up eight children
 * in a fixed order and stops at the first absent one. The root is cast to RelativeLayout and the
 * binding built only after all eight are found. A missing child raises a NullPointerException
 * naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;
import com.peltenia.video.home.customview.AnswerItemView;

public final class MediaLayoutQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MediaLayoutQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContentView, @NonNull ImageView imgGuideItem1,
      @NonNull ImageView imgGuideItem2, @NonNull AnswerItemView item1,
      @NonNull AnswerItemView item2, @NonNull TextView titleTips,
      @NonNull RelativeLayout titleView, @NonNull RelativeLayout tvTitleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // optional addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.media_layout_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLayoutQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so at the throw id holds the one that failed.
      // For example, if item1 and item2 are both absent, the message names item1.
      id = R.id.bottom_content_view;
      RelativeLayout bottomContentView = rootView.findViewById(id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.img_guide_item_1;
      ImageView imgGuideItem1 = rootView.findViewById(id);
      if (imgGuideItem1 == null) {
        break missingId;
      }

      id = R.id.img_guide_item_2;
      ImageView imgGuideItem2 = rootView.findViewById(id);
      if (imgGuideItem2 == null) {
        break missingId;
      }

      id = R.id.item1;
      // findViewById is generic, so its result is cast to AnswerItemView on assignment. A view
      // with this id of another type throws ClassCastException rather than returning null.
      AnswerItemView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      AnswerItemView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = rootView.findViewById(id);
      if (titleTips == null) {
        break missingId;
      }

      // This id comes from com.vallaria.ad.R, unlike the other lookups here. findViewById matches only
      // on its int value.
      id = com.vallaria.ad.R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      RelativeLayout tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, so a wrong root type surfaces only when every child
      // is present.
      return new MediaLayoutQuizBinding((RelativeLayout) rootView, bottomContentView,
          imgGuideItem1, imgGuideItem2, item1, item2, titleTips, titleView, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
