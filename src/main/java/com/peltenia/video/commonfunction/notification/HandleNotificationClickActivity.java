package com.peltenia.video.commonfunction.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.dollkey.hdownload.util.DeepLinkUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.commonfunction.notification.bean.NotificationBean;
import com.peltenia.video.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.video.compress.EventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a tap on a notice lands: it reports the tap, counts it against the limit of the tapped
 * entry (whose badge then hides once the limit is reached), opens the entry's link and closes.
 */
public class HandleNotificationClickActivity extends Activity {

    private static final String EXTRA_URL = "notification_url";
    private static final String EXTRA_ID = "notification_id";
    private static final String EXTRA_KEY = "notification_frequency_key";
    private static final String EXTRA_DISPLAY_TIMES = "notification_display_times";
    private static final String EXTRA_CIRCLE_INTERVAL = "notification_circle_interval";

    /** A tap on a notice's view; requestCode tells the view apart, as the limits' keys do. */
    public static Intent getIntent(NotificationBean bean, String url, int requestCode, int displayTimes, int circleInterval) {
        return intent(bean.getNotificationId(), url, String.valueOf(requestCode), displayTimes, circleInterval);
    }

    /**
     * A tap on the resident notice: its body (isContentClick) or one of its buttons. The private
     * user path is a config of the notices that this app has no pages for, so it is not carried.
     */
    public static Intent getIntent(OngoingNotificationBean bean, String url, int displayTimes, int circleInterval,
                                   boolean isContentClick, java.util.ArrayList<Integer> privateUserPath, int privateUserPathDelayTime) {
        return intent(bean.getNotificationId(), url, null, displayTimes, circleInterval);
    }

    private static Intent intent(int notificationId, String url, String adId, int displayTimes, int circleInterval) {
        Intent intent = new Intent(YoYoApplication.instance.getApplicationContext(), HandleNotificationClickActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ID, notificationId);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(EXTRA_KEY, NotificationFrequencyLimiter.buildNotificationKey(String.valueOf(notificationId), url, adId));
        }
        intent.putExtra(EXTRA_DISPLAY_TIMES, displayTimes);
        intent.putExtra(EXTRA_CIRCLE_INTERVAL, circleInterval);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_URL);
        if (intent.getBooleanExtra("notification_report_event", false)) {
            String position = intent.getStringExtra("ongoing_notification_click_position");
            Map<String, String> params = new HashMap<>();
            params.put("noticeId", String.valueOf(intent.getIntExtra(EXTRA_ID, 0)));
            params.put("url", String.valueOf(url));
            params.put("isButtonClick", String.valueOf(intent.getBooleanExtra("notification_is_button_click", false)));
            // A multi-icon row names no event: its tap is reported as a tap on the notice.
            String event = position != null ? position : intent.getStringExtra("notification_position");
            EventReporter.INSTANCE.report(event != null ? event : "notification", params);
        }
        String key = intent.getStringExtra(EXTRA_KEY);
        int displayTimes = intent.getIntExtra(EXTRA_DISPLAY_TIMES, 0);
        if (key != null && displayTimes > 0) {
            NotificationFrequencyLimiter.canShowNow(displayTimes, intent.getIntExtra(EXTRA_CIRCLE_INTERVAL, 0), key, 1);
            NotificationPublisher.republish(this);
        }
        if (DeepLinkUtils.resolveAction(this, url)) {
            startActivity(DeepLinkUtils.viewIntent(url));
        } else {
            LogUtils.i("HandleNotificationClick", "nothing opens " + url);
        }
        finish();
    }
}
