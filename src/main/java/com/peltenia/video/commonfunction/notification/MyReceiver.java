/*
 * Cancels the posted notification whose id the broadcast carries in notification_type. It acts
 * only on the notification_cancelled action; any other action is ignored.
 */
package com.peltenia.video.commonfunction.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The close button of the resident notice: the notice goes. */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_cancelled".equals(intent.getAction())) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing extra gives id 0.
            manager.cancel(intent.getIntExtra("notification_type", 0));
        }
    }
}
