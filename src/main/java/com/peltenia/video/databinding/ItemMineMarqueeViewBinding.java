/*
 * Binds the item_mine_marquee_view layout. inflate builds the view tree and hands its root to
 * bind, which looks up five required children by id. If all five are found, bind wraps the root in
 * a binding; otherwise it throws, naming the first absent id. getRoot then gives callers that
 * RelativeLayout to place in a list or container.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.yhtl.video.cgnr.R;

public final class ItemMineMarqueeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so a binding can only come from bind, which calls this after all five children were
   * found.
   */
  private ItemMineMarqueeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView imgMarqueeHead, @NonNull LinearLayout llContent,
      @NonNull TextView tvMarqueeContent, @NonNull TextView tvName, @NonNull TextView tvResult) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMarqueeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not applied, and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMarqueeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root, not the parent, and bind sees the
    // RelativeLayout; a given parent only supplies layout params. A true attachToParent needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_mine_marquee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMarqueeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null breaks out of this block to the throw below, so lookups stop at the first absent
    // id; if ll_content is absent, tv_marquee_content and the later ids are never searched.
    missingId: {
      id = R.id.img_marquee_head;
      ShapeImageView imgMarqueeHead = rootView.findViewById(id);
      if (imgMarqueeHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_marquee_content;
      TextView tvMarqueeContent = rootView.findViewById(id);
      if (tvMarqueeContent == null) {
        break missingId;
      }

      // tv_name resolves through com.vallaria.ad.R, not the app R; the id must still be present in
      // this layout.
      id = com.vallaria.ad.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ItemMineMarqueeViewBinding((RelativeLayout) rootView, imgMarqueeHead, llContent,
          tvMarqueeContent, tvName, tvResult);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
