/*
 * Inflates R.layout.dialog_withdraw_fast, or wraps an existing tree, and checks that eleven
 * expected views exist, all with ids from the app's R. Both inflate overloads pass the tree to
 * bind, which searches for the views in a fixed order. bind throws a NullPointerException naming
 * the first missing one; otherwise it returns a binding whose getRoot is the ConstraintLayout
 * root.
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

public final class DialogWithdrawFastBinding implements ViewBinding {
   /**
    * Set once from the cast root. getRoot returns this same reference.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private. Only bind constructs it, after all eleven lookups have returned views.
    */
   private DialogWithdrawFastBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView dialogTaskRewardClose, @NonNull ImageView imgBg3,
       @NonNull ImageView imgBtn, @NonNull ImageView imgTitle, @NonNull ShapeLinearLayout lltBtn,
       @NonNull ShapeTextView tvBg, @NonNull TextView tvBg1, @NonNull ShapeTextView tvBg_1,
       @NonNull TextView tvBg2, @NonNull TextView tvNumber, @NonNull TextView tvTaskRewardCopy) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogWithdrawFastBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and does not attach, so the caller must add the returned root
     // somewhere itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogWithdrawFastBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Nothing is attached during inflation, so root is the layout's own root. A non-null parent
     // only supplies its layout params.
     View root = inflater.inflate(R.layout.dialog_withdraw_fast, parent, false);
     // parent.addView runs directly, so attachToParent true needs a non-null parent.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogWithdrawFastBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // id changes before each lookup, so a break leaves the first missing view's id in it.
     // Example: if tv_number is missing after nine successful lookups, the message ends with
     // package:id/tv_number.
     missingId: {
       id = R.id.dialog_task_reward_close;
       ImageView dialogTaskRewardClose = rootView.findViewById(id);
       if (dialogTaskRewardClose == null) {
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

       // tv_bg1 and tv_bg_1 are distinct ids, and both must be present.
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

       id = R.id.tv_number;
       TextView tvNumber = rootView.findViewById(id);
       if (tvNumber == null) {
         break missingId;
       }

       id = R.id.tv_task_reward_copy;
       TextView tvTaskRewardCopy = rootView.findViewById(id);
       if (tvTaskRewardCopy == null) {
         break missingId;
       }

       // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown
       // here.
       return new DialogWithdrawFastBinding((ConstraintLayout) rootView, dialogTaskRewardClose,
           imgBg3, imgBtn, imgTitle, lltBtn, tvBg, tvBg1, tvBg_1, tvBg2, tvNumber, tvTaskRewardCopy);
     }
     // Reached only through a break from the block above, with id still set to the lookup that
     // failed.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
