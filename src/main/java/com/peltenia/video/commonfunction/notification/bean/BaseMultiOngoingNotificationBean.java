/*
 * Serializable config shared by the multi-entry ongoing notification types. It holds the interval,
 * blocking flags, landing data, an enable window and list switches, and subclasses add their icon
 * lists. Only id, landingUrl, priorLevel and randomHighlight have getters; the other fields expose
 * no accessor in this class.
 */
package com.peltenia.video.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.List;

public class BaseMultiOngoingNotificationBean implements Serializable {
    private int id;

    private int noticeInterval;
    private boolean blockDeveloper;
    private boolean blockDeveloperConnectComputer;

    private String picInfo;
    private String landingUrl;

    //启用时间段
    private int startTime;
    private int endTime;

    //常驻栏展示
    private boolean residentDisplay;
    private int priorLevel;
    private int landingType;
    private int randomHighlight;
    private int cleanType;

    public int getId() {
        return id;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public int getRandomHighlight() {
        return randomHighlight;
    }

    /**
     * These level lists and the open flags below have no accessors here.
     */
    private List<Integer> appBlacklistLevel;
    private List<Integer> appWhitelistLevel;

    //是否开启白名单
    private boolean openAppWhitelist;
    private boolean openImeiBlacklist;
    private boolean openAppBlacklist;
    private boolean openPhoneBlacklist;
}
