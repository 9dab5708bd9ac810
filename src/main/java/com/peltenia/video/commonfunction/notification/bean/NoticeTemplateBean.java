/*
 * Notification template with an id, a notice interval and a polling time. Only the interval and
 * polling time have getters, and this class does not fix their units.
 */
package com.peltenia.video.commonfunction.notification.bean;

import java.io.Serializable;

public class NoticeTemplateBean implements Serializable {

    private int id;
    private int noticeTimeInterval;
    private int pollingMonitorTime;


    public int getNoticeTimeInterval() {
        return noticeTimeInterval;
    }

    public int getPollingMonitorTime() {
        return pollingMonitorTime;
    }
}
