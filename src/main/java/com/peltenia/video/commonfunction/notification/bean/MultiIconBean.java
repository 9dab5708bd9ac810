/*
 * One icon entry of a multi-entry ongoing notification: click target and type, badge and state
 * pictures, title and colors, a click limit with an interval, and a highlight flag. The Gson
 * @SerializedName annotations map JSON keys to differently named fields, such as "landingUrl" to
 * clickUrl, "displayTimes" to tipsClickTimes and "iconInfo" to flagBg. These renames apply only
 * when the object is parsed with Gson. MultiStatusBean extends it with status text settings.
 */
package com.peltenia.video.commonfunction.notification.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiIconBean implements Serializable {

    private int cleanType;
    /**
     * Gson reads the JSON key "landingUrl" into clickUrl, and "landingType" below into clickType.
     */
    @SerializedName("landingUrl")
    private String clickUrl;
    @SerializedName("landingType")
    private int clickType;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getExecutedPicInfo() {
        return executedPicInfo;
    }

    public String getFlagBg() {
        return flagBg;
    }



    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }

    public String getSelectedTitleColor() {
        return selectedTitleColor;
    }

    public int getTipsClickTimes() {
        return tipsClickTimes;
    }

    public int getTipsInterval() {
        return tipsInterval;
    }

    public String getTitle() {
        return title;
    }

    public String getUnexecutedPicInfo() {
        return unexecutedPicInfo;
    }

    public String getUnselectedTitleColor() {
        return unselectedTitleColor;
    }

    //角标背景图
    @SerializedName("iconInfo")
    private String flagBg;

    // 已检测图标
    private String executedPicInfo;
    // 未检测图标
    private String unexecutedPicInfo;

    private boolean circleStatus;
    private boolean showTips;
    // 最大点击次数
    @SerializedName("displayTimes")
    private int tipsClickTimes;
    private String title;
    // 标题选中颜色
    private String selectedTitleColor;
    // 标题非选中颜色
    private String unselectedTitleColor;

    @SerializedName("circleTimeInterval")
    private int tipsInterval;
    @SerializedName("iconStartTime")
    private long tipsStartTime;
    @SerializedName("iconEndTime")
    private long tipsEndTime;

    /**
     * These two fields are public and also have getters, so they can be read either way.
     */
    public ArrayList<Integer> privateUserPath;
    public int privateUserPathDelayTime;

    // 是否高亮
    private boolean isHighlight;

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }
}
