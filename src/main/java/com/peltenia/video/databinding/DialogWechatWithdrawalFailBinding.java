/*
 * Inflates R.layout.dialog_wechat_withdrawal_fail, or wraps an existing tree, and checks that five
 * expected views exist. Both inflate overloads end in bind, which looks the views up in a fixed
 * order and throws naming the first one absent. getRoot then returns the RelativeLayout root that
 * bind stored.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yhtl.video.cgnr.R;

public final class DialogWechatWithdrawalFailBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   private DialogWechatWithdrawalFailBinding(@NonNull RelativeLayout rootView,
       @NonNull LinearLayout llAmount, @NonNull ShapeLinearLayout rlContent,
       @NonNull ShapeTextView stvConfirm, @NonNull TextView tvAmount, @NonNull TextView tvMsg) {
     this.rootView = rootView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogWechatWithdrawalFailBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and does not attach, so the caller adds the returned root where it is
     // needed.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogWechatWithdrawalFailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.dialog_wechat_withdrawal_fail, parent, false);
     // A true attachToParent needs a non-null parent, because parent.addView is called directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogWechatWithdrawalFailBinding bind(@NonNull View rootView) {
     // Stops at the first missing view and reports its resource name.
     int id;
     // id is written before each lookup, so after a break it holds the first missing view's id.
     // For example, if tv_amount is absent, the message ends with a name of the form
     // package:id/tv_amount.
     missingId: {
       id = R.id.ll_amount;
       LinearLayout llAmount = rootView.findViewById(id);
       if (llAmount == null) {
         break missingId;
       }

       id = R.id.rl_content;
       ShapeLinearLayout rlContent = rootView.findViewById(id);
       if (rlContent == null) {
         break missingId;
       }

       id = R.id.stv_confirm;
       ShapeTextView stvConfirm = rootView.findViewById(id);
       if (stvConfirm == null) {
         break missingId;
       }

       id = R.id.tv_amount;
       TextView tvAmount = rootView.findViewById(id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tv_msg;
       TextView tvMsg = rootView.findViewById(id);
       if (tvMsg == null) {
         break missingId;
       }

       // The cast expects the view passed to bind to be a RelativeLayout. Another type raises
       // ClassCastException.
       return new DialogWechatWithdrawalFailBinding((RelativeLayout) rootView, llAmount, rlContent,
           stvConfirm, tvAmount, tvMsg);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
