/*
 * Read-only slot record with getters and no setters, so its values come from reflection-based
 * parsing, such as Gson filling each element of a card's slots list.
 */
package com.peltenia.video.commonfunction.notification.bean;

public class NoticeSlotBean {
    private int type;
    private String content;
    private String tag;
    private int count;
    /**
     * Start and end times are long here, unlike the int notice times in OngoingNotificationBean.
     */
    private long startTime;
    private long endTime;
    private String subtitle;
    private String title;

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
