/*
 * Binds the item_view_pager layout, a RelativeLayout root holding a VideoPlayer, two
 * AnswerItemView items, two guide images and several title views. inflate creates the tree and
 * passes the root to bind. bind finds ten children by id and stops with a NullPointerException at
 * the first one absent; on success it wraps the root. Two of the ids come from com.vallaria.ad.R
 * and the rest from the app R.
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
import com.peltenia.video.home.play.VideoPlayer;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private ItemViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContentView, @NonNull ImageView imgGuideItem1,
      @NonNull ImageView imgGuideItem2, @NonNull AnswerItemView item1,
      @NonNull AnswerItemView item2, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleTips, @NonNull RelativeLayout titleView, @NonNull TextView tvTitle,
      @NonNull RelativeLayout tvTitleView, @NonNull VideoPlayer videoLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the RelativeLayout root, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null at any step breaks to the throw below with id still holding that step's id, so the
    // order here fixes which view is reported when several are absent.
    missingId: {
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
      AnswerItemView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      AnswerItemView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so it has no lookup or null check; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_tips;
      TextView titleTips = rootView.findViewById(id);
      if (titleTips == null) {
        break missingId;
      }

      // title_view and tv_title resolve through com.vallaria.ad.R; these ids must still exist in this
      // layout.
      id = com.vallaria.ad.R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      RelativeLayout tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The found view is cast on assignment, so anything other than a VideoPlayer under
      // video_layout throws ClassCastException rather than reaching the null check.
      id = R.id.video_layout;
      VideoPlayer videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, passed once for each parameter.
      return new ItemViewPagerBinding((RelativeLayout) rootView, bottomContentView, imgGuideItem1,
          imgGuideItem2, item1, item2, rootLayout, titleTips, titleView, tvTitle, tvTitleView,
          videoLayout);
    }
    // id is the first absent view's id; getResourceName turns it into package:type/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
