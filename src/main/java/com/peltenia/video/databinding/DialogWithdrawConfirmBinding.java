/*
 * Inflates the app's dialog_withdraw_confirm layout, or wraps an existing tree, and confirms that
 * nineteen views are present before returning a binding. findViewById matches on the integer id
 * value, so each view in the layout must carry the id from the R class used for its lookup here.
 * Both inflate overloads end in bind, which throws on the first absent view in a fixed order.
 * getRoot returns the LinearLayout root that bind cast.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.vallaria.ad.R;

/**
 * Binding for dialog_withdraw_confirm. It keeps only the LinearLayout root. The unqualified R in
 * this file is com.vallaria.ad.R, so app resources are written out in full.
 */
public final class DialogWithdrawConfirmBinding implements ViewBinding {
   /**
    * Final and set once from the cast root. getRoot hands back this same reference.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Private. bind invokes it only after every one of the nineteen lookups has succeeded.
    */
   private DialogWithdrawConfirmBinding(@NonNull LinearLayout rootView,
       @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainerParent,
       @NonNull ImageView ivClose, @NonNull ImageView ivNativeClose, @NonNull ImageView ivStepOne,
       @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo, @NonNull ImageView ivTypeIcon,
       @NonNull LinearLayout llAmount, @NonNull LinearLayout llTop,
       @NonNull ProgressBar pbStepOne, @NonNull ProgressBar pbStepTwo,
       @NonNull ShapeRelativeLayout srlTitle, @NonNull TextView tvAccount,
       @NonNull TextView tvAmount, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo,
       @NonNull TextView tvUnit, @NonNull TextView tvWithdrawHint) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes no parent and does not attach, so the caller places the returned root, for instance
     // as dialog content.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The layout comes from the app's R, not the imported com.vallaria.ad.R. Dropping the qualifier
     // would look the name up in the other class.
     View root = inflater.inflate(com.yhtl.video.cgnr.R.layout.dialog_withdraw_confirm, parent, false);
     // addView is called straight on parent, so a true flag requires a non-null parent. The
     // inflater itself never attaches, which keeps root as the layout's own root.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogWithdrawConfirmBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // Every step assigns id before searching rootView and its descendants, so after a break id is
     // the id of the first view not found.
     missingId: {
       // Unqualified, so this id and iv_close below come from com.vallaria.ad.R. The remaining ids
       // come from the app's R.
       id = R.id.ad_container;
       // Each result is cast to the declared local type. A view with the right id but the wrong
       // class therefore raises ClassCastException instead of reaching the break.
       FrameLayout adContainer = rootView.findViewById(id);
       if (adContainer == null) {
         break missingId;
       }

       // From here on, each app id is written out in full. Leaving the qualifier off would look
       // the name up in com.vallaria.ad.R, which either fails to compile or yields that class's
       // value.
       id = com.yhtl.video.cgnr.R.id.ad_container_parent;
       FrameLayout adContainerParent = rootView.findViewById(id);
       if (adContainerParent == null) {
         break missingId;
       }

       id = R.id.iv_close;
       ImageView ivClose = rootView.findViewById(id);
       if (ivClose == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.iv_native_close;
       ImageView ivNativeClose = rootView.findViewById(id);
       if (ivNativeClose == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.iv_step_one;
       ImageView ivStepOne = rootView.findViewById(id);
       if (ivStepOne == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.iv_step_three;
       ImageView ivStepThree = rootView.findViewById(id);
       if (ivStepThree == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.iv_step_two;
       ImageView ivStepTwo = rootView.findViewById(id);
       if (ivStepTwo == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.iv_type_icon;
       ImageView ivTypeIcon = rootView.findViewById(id);
       if (ivTypeIcon == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.ll_amount;
       LinearLayout llAmount = rootView.findViewById(id);
       if (llAmount == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.ll_top;
       LinearLayout llTop = rootView.findViewById(id);
       if (llTop == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.pb_step_one;
       ProgressBar pbStepOne = rootView.findViewById(id);
       if (pbStepOne == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.pb_step_two;
       ProgressBar pbStepTwo = rootView.findViewById(id);
       if (pbStepTwo == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.srl_title;
       ShapeRelativeLayout srlTitle = rootView.findViewById(id);
       if (srlTitle == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_account;
       TextView tvAccount = rootView.findViewById(id);
       if (tvAccount == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_amount;
       TextView tvAmount = rootView.findViewById(id);
       if (tvAmount == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_step_three;
       TextView tvStepThree = rootView.findViewById(id);
       if (tvStepThree == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_step_two;
       TextView tvStepTwo = rootView.findViewById(id);
       if (tvStepTwo == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_unit;
       TextView tvUnit = rootView.findViewById(id);
       if (tvUnit == null) {
         break missingId;
       }

       id = com.yhtl.video.cgnr.R.id.tv_withdraw_hint;
       TextView tvWithdrawHint = rootView.findViewById(id);
       if (tvWithdrawHint == null) {
         break missingId;
       }

       // The cast requires the root to be a LinearLayout. Another type raises ClassCastException
       // even after all lookups have passed.
       return new DialogWithdrawConfirmBinding((LinearLayout) rootView, adContainer,
           adContainerParent, ivClose, ivNativeClose, ivStepOne, ivStepThree, ivStepTwo, ivTypeIcon,
           llAmount, llTop, pbStepOne, pbStepTwo, srlTitle, tvAccount, tvAmount, tvStepThree,
           tvStepTwo, tvUnit, tvWithdrawHint);
     }
     // Example: if iv_native_close is the first absent view, id holds the app's
     // R.id.iv_native_close and the message ends with a name of the form
     // package:id/iv_native_close.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
