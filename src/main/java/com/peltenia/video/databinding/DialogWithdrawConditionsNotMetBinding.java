/*
 * Inflates R.layout.dialog_withdraw_conditions_not_met, or wraps a tree built elsewhere, and
 * checks for twelve expected views before returning a binding. Both inflate overloads feed bind,
 * which looks the views up in a fixed order and throws on the first absent one. getRoot returns
 * the ConstraintLayout root that bind cast.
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

public final class DialogWithdrawConditionsNotMetBinding implements ViewBinding {
   /**
    * Assigned once from the cast root in the constructor. getRoot returns this same reference.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private. bind calls it only once all twelve lookups have found their views.
    */
   private DialogWithdrawConditionsNotMetBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView dialogTaskRewardClose, @NonNull ImageView imgBtn,
       @NonNull ImageView imgTitle, @NonNull ImageView ivAd, @NonNull ShapeLinearLayout lltBtn,
       @NonNull ShapeTextView stvContentBg, @NonNull ShapeTextView tvBg, @NonNull TextView tvBg1,
       @NonNull ShapeTextView tvBg_1, @NonNull TextView tvBg2, @NonNull TextView tvBg3,
       @NonNull TextView tvContent) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogWithdrawConditionsNotMetBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and does not attach, so the caller must place the returned root
     // itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogWithdrawConditionsNotMetBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches, so root is the layout's own root. A parent, when given, only
     // shapes its layout params.
     View root = inflater.inflate(R.layout.dialog_withdraw_conditions_not_met, parent, false);
     // With attachToParent true, parent must be non-null because addView is called on it.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogWithdrawConditionsNotMetBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // Each step stores the id before searching, so on a break id names the missing view. Example:
     // with iv_ad absent, the first three lookups pass, id is R.id.iv_ad, and the exception names
     // package:id/iv_ad.
     missingId: {
       id = R.id.dialog_task_reward_close;
       ImageView dialogTaskRewardClose = rootView.findViewById(id);
       if (dialogTaskRewardClose == null) {
         break missingId;
       }

       id = R.id.img_btn;
       ImageView imgBtn = rootView.findViewById(id);
       if (imgBtn == null) {
         break missingId;
       }

       id = R.id.img_title;
       ImageView imgTitle = rootView.findViewById(id);
       if (imgTitle == null) {
         break missingId;
       }

       id = R.id.iv_ad;
       ImageView ivAd = rootView.findViewById(id);
       if (ivAd == null) {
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
       ShapeTextView tvBg_1 = rootView.findViewById(id);
       if (tvBg_1 == null) {
         break missingId;
       }

       id = R.id.tv_bg2;
       TextView tvBg2 = rootView.findViewById(id);
       if (tvBg2 == null) {
         break missingId;
       }

       id = R.id.tv_bg3;
       TextView tvBg3 = rootView.findViewById(id);
       if (tvBg3 == null) {
         break missingId;
       }

       // Resolved through com.vallaria.ad.R rather than the app's R. The layout's view must use that
       // id value.
       id = com.vallaria.ad.R.id.tv_content;
       TextView tvContent = rootView.findViewById(id);
       if (tvContent == null) {
         break missingId;
       }

       // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown here.
       return new DialogWithdrawConditionsNotMetBinding((ConstraintLayout) rootView,
           dialogTaskRewardClose, imgBtn, imgTitle, ivAd, lltBtn, stvContentBg, tvBg, tvBg1,
           tvBg_1, tvBg2, tvBg3, tvContent);
     }
     // Reached only by a break. getResourceName turns the stored id into its full resource name
     // for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
