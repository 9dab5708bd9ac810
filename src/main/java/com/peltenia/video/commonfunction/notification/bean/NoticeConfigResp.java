/*
 * Top-level notification config response that holds lists of each ongoing notification kind, plain
 * notice configs and one template. Gson maps the JSON keys "multiEntryResidentNotice",
 * "MultiResidentStatus" and "residentNotice" to the renamed fields. Those keys must match exactly,
 * including the capital M, and any absent key leaves its field null.
 */
package com.peltenia.video.commonfunction.notification.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoticeConfigResp implements Serializable {

    @SerializedName("multiEntryResidentNotice")
    private List<MultiIconOngoingNotificationBean> multiIconOngoingNotification;
    @SerializedName("MultiResidentStatus")
    private List<MultiStatusOngoingNotificationBean> multiStatusOngoingNotification;
    private List<NotificationBean> noticeConfig;
    private NoticeTemplateBean noticeTemplate;
    @SerializedName("residentNotice")
    private List<OngoingNotificationBean> ongoingNotifications;

    public List<MultiIconOngoingNotificationBean> getMultiIconOngoingNotification() {
        return multiIconOngoingNotification;
    }

    public List<MultiStatusOngoingNotificationBean> getMultiStatusOngoingNotification() {
        return multiStatusOngoingNotification;
    }

    public List<NotificationBean> getNoticeConfig() {
        return noticeConfig;
    }

    public NoticeTemplateBean getNoticeTemplate() {
        return noticeTemplate;
    }

    public List<OngoingNotificationBean> getOngoingNotifications() {
        return ongoingNotifications;
    }
}
