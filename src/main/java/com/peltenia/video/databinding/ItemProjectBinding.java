/*
 * Binds the item_project card layout. inflate builds the view tree and passes its root to bind,
 * which checks ten children by id, from item_project_author through item_project_type1. When all
 * ten are present, bind wraps the CardView root. A missing child stops binding with a
 * NullPointerException naming that id; on success getRoot hands back the card for the caller to
 * show.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;

public final class ItemProjectBinding implements ViewBinding {
  /**
   * Root CardView of the inflated layout; set once in the constructor and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Private so a binding only exists after bind has found all ten children.
   */
  private ItemProjectBinding(@NonNull CardView rootView, @NonNull TextView itemProjectAuthor,
      @NonNull TextView itemProjectContent, @NonNull TextView itemProjectDate,
      @NonNull ImageView itemProjectImageview, @NonNull TextView itemProjectNew,
      @NonNull TextView itemProjectTitle, @NonNull TextView itemProjectTop,
      @NonNull LinearLayout itemProjectToplinear, @NonNull TextView itemProjectType,
      @NonNull TextView itemProjectType1) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the card root rather than the parent; a non-null
    // parent still gives the root its layout params. addView then attaches it only when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order written and the first null breaks out. For example, with
    // item_project_date absent, id holds item_project_date and the seven later ids are never
    // searched.
    missingId: {
      id = R.id.item_project_author;
      TextView itemProjectAuthor = rootView.findViewById(id);
      if (itemProjectAuthor == null) {
        break missingId;
      }

      id = R.id.item_project_content;
      TextView itemProjectContent = rootView.findViewById(id);
      if (itemProjectContent == null) {
        break missingId;
      }

      id = R.id.item_project_date;
      TextView itemProjectDate = rootView.findViewById(id);
      if (itemProjectDate == null) {
        break missingId;
      }

      // The assignment casts the found view, so a view that is not an ImageView under this id
      // throws ClassCastException instead of reaching the null check.
      id = R.id.item_project_imageview;
      ImageView itemProjectImageview = rootView.findViewById(id);
      if (itemProjectImageview == null) {
        break missingId;
      }

      id = R.id.item_project_new;
      TextView itemProjectNew = rootView.findViewById(id);
      if (itemProjectNew == null) {
        break missingId;
      }

      id = R.id.item_project_title;
      TextView itemProjectTitle = rootView.findViewById(id);
      if (itemProjectTitle == null) {
        break missingId;
      }

      id = R.id.item_project_top;
      TextView itemProjectTop = rootView.findViewById(id);
      if (itemProjectTop == null) {
        break missingId;
      }

      id = R.id.item_project_toplinear;
      LinearLayout itemProjectToplinear = rootView.findViewById(id);
      if (itemProjectToplinear == null) {
        break missingId;
      }

      id = R.id.item_project_type;
      TextView itemProjectType = rootView.findViewById(id);
      if (itemProjectType == null) {
        break missingId;
      }

      id = R.id.item_project_type1;
      TextView itemProjectType1 = rootView.findViewById(id);
      if (itemProjectType1 == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; the arguments follow the
      // constructor's order.
      return new ItemProjectBinding((CardView) rootView, itemProjectAuthor, itemProjectContent,
          itemProjectDate, itemProjectImageview, itemProjectNew, itemProjectTitle, itemProjectTop,
          itemProjectToplinear, itemProjectType, itemProjectType1);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName gives
    // its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
