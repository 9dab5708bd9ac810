/*
 * Holds one ad-click risk rule as read from server JSON. It has an id, the ad platforms and click
 * ad types the rule covers, and the range, count, strategy and time for single repeated clicks.
 * Gson fills each field from the key of the same name, and the fields are exposed only through
 * getters.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskAdClickConfigBean implements Serializable {
    private int id ;// "type": "int",--广告点击配置ID
    /**
     * Both lists stay null, not empty, when their key is missing, so check for null before
     * iterating.
     */
    private List<Integer> singleRepeatedAdPlatform  ; //"type": "int[]",--单一重复点击-广告平台
    private List<Integer> singleRepeatedClickAdType ;//   "type": "int[]",--单一重复点击-点击广告类型
    /**
     * A missing int key leaves its field at 0. The codes and units in these values are not
     * interpreted in this class.
     */
    private int singleRepeatedJudgeAdNumRange ;//   "type": "int",--单一重复点击-判定广告数量范围
    private int singleRepeatedNum ;//   "type": "int",--单一重复点击-重复点击次数
    private int singleRepeatedExecutionStrategy ;//   "type": "int",--单一重复点击-执行策略
    private int singleRepeatedExecutionTime ;//   "type": "int",--单一重复点击-执行时间

    public int getId() {
        return id;
    }

    public List<Integer> getSingleRepeatedAdPlatform() {
        return singleRepeatedAdPlatform;
    }

    public List<Integer> getSingleRepeatedClickAdType() {
        return singleRepeatedClickAdType;
    }

    public int getSingleRepeatedExecutionStrategy() {
        return singleRepeatedExecutionStrategy;
    }

    public int getSingleRepeatedExecutionTime() {
        return singleRepeatedExecutionTime;
    }

    public int getSingleRepeatedJudgeAdNumRange() {
        return singleRepeatedJudgeAdNumRange;
    }

    public int getSingleRepeatedNum() {
        return singleRepeatedNum;
    }

    @Override
    public String toString() {
        return "RiskAdClickConfigBean{" +
                "id=" + id +
                ", singleRepeatedAdPlatform=" + singleRepeatedAdPlatform +
                ", singleRepeatedClickAdType=" + singleRepeatedClickAdType +
                ", singleRepeatedExecutionStrategy=" + singleRepeatedExecutionStrategy +
                ", singleRepeatedExecutionTime=" + singleRepeatedExecutionTime +
                ", singleRepeatedJudgeAdNumRange=" + singleRepeatedJudgeAdNumRange +
                ", singleRepeatedNum=" + singleRepeatedNum +
                '}';
    }
}
