/*
 * start fetches the notice config through RequestConfigViewModel and keeps it in a static field,
 * and republish rebuilds the notices from that kept config. Each normal notice gets its layout
 * from NotificationLayoutBuilder and is auto-cancelled. When it has a click URL, it also gets a
 * PendingIntent to HandleNotificationClickActivity. Each resident notice is posted as ongoing,
 * with no tap intent set here. Both kinds are posted under their notification id, so a later
 * republish replaces them in place instead of adding copies. republish does nothing until start
 * has succeeded once.
 */
package com.peltenia.video.commonfunction.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.video.commonfunction.notification.bean.NoticeConfigResp;
import com.peltenia.video.commonfunction.notification.bean.NotificationBean;
import com.peltenia.video.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.video.commonfunction.notification.bean.OngoingNotificationData;
import com.peltenia.video.viewmodel.request.RequestConfigViewModel;
import com.yhtl.video.cgnr.R;

/**
 * Posts the server's notices: each normal notice in the layout of its template, and each resident
 * notice as an ongoing one. A tap that counts against a limit posts them again, so that their
 * badges follow the limits.
 */
public class NotificationPublisher {

    private static final String CHANNEL_ID = "notice";
    /**
     * Shared by start and republish; null until the first successful fetch, and replaced by each
     * later success.
     */
    private static NoticeConfigResp config;

    private NotificationPublisher() {
    }

    /** Fetches the notice config and posts its notices. */
    public static void start(Context context) {
        // The callback holds only the application context, not the caller's, when it posts later.
        Context app = context.getApplicationContext();
        new RequestConfigViewModel().getNoticeConfig(new RequestConfigViewModel.INoticeConfigListener() {
            @Override
            public void onNoticeConfigSuccess(NoticeConfigResp resp) {
                config = resp;
                republish(app);
            }

            @Override
            public void onNoticeConfigFailed(String message) {
                LogUtils.i("NotificationPublisher", "notice config failed: " + message);
            }
        });
    }

    /** Posts the notices of the last config again. */
    static void republish(Context context) {
        // Read once into a local so the whole pass works on one config even if start replaces the
        // field meanwhile.
        NoticeConfigResp resp = config;
        if (resp == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves its user settings in place, so doing
            // it on every republish is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (resp.getNoticeConfig() != null) {
            for (NotificationBean bean : resp.getNoticeConfig()) {
                NotificationLayoutBuilder.buildLayoutByType(bean, views -> {
                    NotificationCompat.Builder builder = builder(context, views).setAutoCancel(true);
                    if (!TextUtils.isEmpty(bean.getClickUrl())) {
                        // The request code is id*1000+100; for example, id 7 gives 7100. It goes
                        // into the frequency key here and is also the PendingIntent request code
                        // below, so each notice gets its own key and PendingIntent. A display
                        // count of 0 means the tap counts against no limit and triggers no
                        // republish.
                        Intent intent = HandleNotificationClickActivity.getIntent(bean, bean.getClickUrl(), bean.getNotificationId() * 1000 + 100, 0, 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("notification_report_event", true);
                        intent.putExtra("notification_position", "notification");
                        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent
                        // with the same request code. Android 12 and later require FLAG_IMMUTABLE
                        // or FLAG_MUTABLE.
                        builder.setContentIntent(PendingIntent.getActivity(context, bean.getNotificationId() * 1000 + 100, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                    }
                    manager.notify(bean.getNotificationId(), builder.build());
                });
            }
        }
        if (resp.getOngoingNotifications() != null) {
            for (OngoingNotificationBean bean : resp.getOngoingNotifications()) {
                NotificationLayoutBuilder.buildOngoingLayout(bean, new OngoingNotificationData(bean), views -> {
                    // No auto-cancel and no content intent here, so a resident notice stays until
                    // it is cancelled elsewhere.
                    Notification notification = builder(context, views).setOngoing(true).build();
                    manager.notify(bean.getNotificationId(), notification);
                });
            }
        }
    }

    private static NotificationCompat.Builder builder(Context context, RemoteViews views) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.custom_ongoing_notification_blue)
                .setCustomContentView(views);
    }
}
