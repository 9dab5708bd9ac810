/*
 * View binding for the item_ariticle layout, which has a CardView root. inflate builds the tree
 * and optionally attaches it. bind then checks that seven TextView ids exist beneath the root, in
 * a fixed order, and throws on the first one missing. Only the root is kept, so children must be
 * found through getRoot().
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.yhtl.video.cgnr.R;

public final class ItemAriticleBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * The seven text views serve only as checked arguments; the binding stores just root.
   */
  private ItemAriticleBinding(@NonNull CardView root, @NonNull TextView authorText,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView newText,
      @NonNull TextView topText, @NonNull TextView type1Text, @NonNull TextView type2Text) {
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAriticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAriticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; addView below attaches only if asked.
    View root = inflater.inflate(R.layout.item_ariticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAriticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, with id still set to
    // the failing id.
    missingId: {
      id = R.id.item_home_author;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.item_home_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.item_home_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_home_new;
      TextView newText = rootView.findViewById(id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.item_home_top;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.item_home_type1;
      TextView type1Text = rootView.findViewById(id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.item_home_type2;
      TextView type2Text = rootView.findViewById(id);
      if (type2Text == null) {
        break missingId;
      }

      // Reached only after all seven ids are found. If rootView is not a CardView, the cast throws
      // ClassCastException.
      return new ItemAriticleBinding((CardView) rootView, authorText, contentText, dateText,
          newText, topText, type1Text, type2Text);
    }
    // For example, a layout that lacks item_home_date stops at the third lookup, and the message
    // gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
