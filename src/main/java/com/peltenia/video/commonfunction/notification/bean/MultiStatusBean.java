/*
 * Icon entry for the status-style ongoing notification, adding text settings for the executed and
 * unexecuted states. Each state has a display type, a percent min/max pair, a garbage min/max
 * pair, a status text and its color, all exposed through getters only. This class does not decide
 * which pair a display type selects.
 */
package com.peltenia.video.commonfunction.notification.bean;

public class MultiStatusBean extends MultiIconBean {

    /**
     * 检测状态为百分比时最大值
     */
    private int executedPercentMaxValue;
    /**
     * These are the lower bounds of the percent ranges. The unexecuted pair below mirrors them.
     */
    private int executedPercentMinValue;


    /**
     * This is a plain int with no constants defined here. Its value is read through
     * getExecutedDisplayType.
     */
    private int executedDisplayType;
    /**
     * 检测状态为垃圾时最大值
     */
    private int executedGarbageMaxValue;
    private int executedGarbageMinValue;
    /**
     * 已检测状态文案
     */
    private String executedStatusText;
    /**
     * 已检测状态文案颜色
     */
    private String executedStatusTextColor;

    /**
     * 未检测状态为百分比时最大值
     */
    private int unexecutedPercentMaxValue;
    private int unexecutedPercentMinValue;

    private int unexecutedDisplayType;
    /**
     * 未检测状态为垃圾时最大值
     */
    private int unexecutedGarbageMaxValue;
    private int unexecutedGarbageMinValue;
    /**
     * 未检测状态文案
     */
    private String unexecutedStatusText;
    /**
     * 未检测状态文案颜色
     */
    private String unexecutedStatusTextColor;

    public String getUnexecutedStatusTextColor() {
        return unexecutedStatusTextColor;
    }

    public int getExecutedDisplayType() {
        return executedDisplayType;
    }

    public int getExecutedGarbageMaxValue() {
        return executedGarbageMaxValue;
    }

    public int getExecutedGarbageMinValue() {
        return executedGarbageMinValue;
    }

    public int getExecutedPercentMaxValue() {
        return executedPercentMaxValue;
    }

    public int getExecutedPercentMinValue() {
        return executedPercentMinValue;
    }

    public String getExecutedStatusText() {
        return executedStatusText;
    }

    public String getExecutedStatusTextColor() {
        return executedStatusTextColor;
    }

    public int getUnexecutedDisplayType() {
        return unexecutedDisplayType;
    }

    public int getUnexecutedGarbageMaxValue() {
        return unexecutedGarbageMaxValue;
    }

    public int getUnexecutedGarbageMinValue() {
        return unexecutedGarbageMinValue;
    }

    public int getUnexecutedPercentMaxValue() {
        return unexecutedPercentMaxValue;
    }

    public int getUnexecutedPercentMinValue() {
        return unexecutedPercentMinValue;
    }

    public String getUnexecutedStatusText() {
        return unexecutedStatusText;
    }
}
