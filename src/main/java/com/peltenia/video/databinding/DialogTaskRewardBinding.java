/*
 * Inflates the R.layout.dialog_task_reward tree, or wraps one built elsewhere, and confirms that
 * eighteen expected views are present before handing it back. Both inflate overloads end in bind.
 * bind looks the views up by id in a fixed order and throws on the first one that is missing, so
 * any binding that is returned came from a tree where every lookup succeeded. Callers reach the
 * tree through getRoot, which returns the ConstraintLayout that bind cast and passed to the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class DialogTaskRewardBinding implements ViewBinding {
   /**
    * Set once in the constructor from the cast root, so it refers to the same view for the
    * binding's whole life.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private, so bind is the only way to build a binding, and bind calls it only after all
    * eighteen lookups have returned non-null views.
    */
   private DialogTaskRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogTaskRewardClose,
       @NonNull ImageView imgAdVideo, @NonNull ImageView imgBg3, @NonNull ImageView imgBtn,
       @NonNull ImageView imgRedPackedView, @NonNull ImageView imgTitle,
       @NonNull ShapeLinearLayout lltBtn, @NonNull ShapeTextView stvContentBg,
       @NonNull ShapeTextView tvBg, @NonNull TextView tvBg1, @NonNull ShapeTextView tvBg_1,
       @NonNull TextView tvBg2, @NonNull TextView tvGiveUp, @NonNull TextView tvNumber,
       @NonNull ShapeTextView tvRedPackedBadge, @NonNull TextView tvTaskRewardCopy,
       @NonNull TextView tvTryAgainCopy, @NonNull TextView tvTryAgainTitle) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
     // A null parent leaves the root's layout_ attributes with no parent to resolve against and
     // attaches nothing, so the caller places the root itself, for example as dialog content.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is never told to attach, so it returns the layout's own root. When a parent is
     // given, it only supplies the root's layout params.
     View root = inflater.inflate(R.layout.dialog_task_reward, parent, false);
     // Attaching by hand keeps root as the view passed to bind. A true flag needs a non-null
     // parent, since addView is called on it directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogTaskRewardBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // Each step assigns id before calling findViewById, so a break leaves id naming the view that
     // was not found. The search covers rootView and all its descendants.
     missingId: {
       id = R.id.dialog_task_reward_close;
       ImageView dialogTaskRewardClose = rootView.findViewById(id);
       if (dialogTaskRewardClose == null) {
         break missingId;
       }

       id = R.id.img_ad_video;
       ImageView imgAdVideo = rootView.findViewById(id);
       if (imgAdVideo == null) {
         break missingId;
       }

       id = R.id.img_bg3;
       ImageView imgBg3 = rootView.findViewById(id);
       if (imgBg3 == null) {
         break missingId;
       }

       id = R.id.img_btn;
       ImageView imgBtn = rootView.findViewById(id);
       if (imgBtn == null) {
         break missingId;
       }

       id = R.id.img_red_packed_view;
       ImageView imgRedPackedView = rootView.findViewById(id);
       if (imgRedPackedView == null) {
         break missingId;
       }

       id = R.id.img_title;
       ImageView imgTitle = rootView.findViewById(id);
       if (imgTitle == null) {
         break missingId;
       }

       id = R.id.llt_btn;
       ShapeLinearLayout lltBtn = rootView.findViewById(id);
       if (lltBtn == null) {
         break missingId;
       }

       id = R.id.stv_content_bg;
       ShapeTextView stvContentBg = rootView.findViewById(id);
       if (stvContentBg == null) {
         break missingId;
       }

       id = R.id.tv_bg;
       ShapeTextView tvBg = rootView.findViewById(id);
       if (tvBg == null) {
         break missingId;
       }

       id = R.id.tv_bg1;
       TextView tvBg1 = rootView.findViewById(id);
       if (tvBg1 == null) {
         break missingId;
       }

       id = R.id.tv_bg_1;
       // tv_bg1 and tv_bg_1 are separate ids, and both must be present.
       ShapeTextView tvBg_1 = rootView.findViewById(id);
       if (tvBg_1 == null) {
         break missingId;
       }

       id = R.id.tv_bg2;
       TextView tvBg2 = rootView.findViewById(id);
       if (tvBg2 == null) {
         break missingId;
       }

       // This id comes from com.vallaria.ad.R, not the app's R. The layout's tv_give_up must carry
       // that same id value for the lookup to succeed.
       id = com.vallaria.ad.R.id.tv_give_up;
       TextView tvGiveUp = rootView.findViewById(id);
       if (tvGiveUp == null) {
         break missingId;
       }

       id = R.id.tv_number;
       TextView tvNumber = rootView.findViewById(id);
       if (tvNumber == null) {
         break missingId;
       }

       id = R.id.tv_red_packed_badge;
       ShapeTextView tvRedPackedBadge = rootView.findViewById(id);
       if (tvRedPackedBadge == null) {
         break missingId;
       }

       id = R.id.tv_task_reward_copy;
       TextView tvTaskRewardCopy = rootView.findViewById(id);
       if (tvTaskRewardCopy == null) {
         break missingId;
       }

       id = R.id.tv_try_again_copy;
       TextView tvTryAgainCopy = rootView.findViewById(id);
       if (tvTryAgainCopy == null) {
         break missingId;
       }

       id = R.id.tv_try_again_title;
       TextView tvTryAgainTitle = rootView.findViewById(id);
       if (tvTryAgainTitle == null) {
         break missingId;
       }

       // The cast expects the root to be a ConstraintLayout. Any other root type raises
       // ClassCastException here even when every child was found.
       return new DialogTaskRewardBinding((ConstraintLayout) rootView, dialogTaskRewardClose,
           imgAdVideo, imgBg3, imgBtn, imgRedPackedView, imgTitle, lltBtn, stvContentBg, tvBg,
           tvBg1, tvBg_1, tvBg2, tvGiveUp, tvNumber, tvRedPackedBadge, tvTaskRewardCopy,
           tvTryAgainCopy, tvTryAgainTitle);
     }
     // Reached only through a break. Example: if img_bg3 is the first absent view, the two lookups
     // before it succeed and id still holds R.id.img_bg3. getResourceName then yields a name of
     // the form package:id/img_bg3 for the message.
     String missingId = rootView.getResources().getResourceName(id);
     // Because this throws instead of returning null, a caller never holds a binding built from an
     // incomplete tree.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
