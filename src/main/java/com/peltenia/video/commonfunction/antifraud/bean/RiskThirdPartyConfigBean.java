/*
 * Third-party risk settings read from server JSON: an id, three intervals, the risk levels to
 * shield and an execution strategy and time. Gson fills every field by name, and getters expose
 * them without any change.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;
import java.util.List;

public class RiskThirdPartyConfigBean implements Serializable {
    private int id;//id       --第三方风控配置Id
    /**
     * The intervals are longs taken exactly as sent, with no unit applied in this class. A missing
     * key leaves 0.
     */
    private long initializationInterval;// initializationInterval       --初始化间隔
    private long requestInterval;//       requestInterval       --请求间隔
    private long queryInterval; //queryInterval       --查询间隔
    /**
     * Null, not empty, when the key is absent, so check it before any contains test.
     */
    private List<Integer> shieldAdRiskLevel;//shieldAdRiskLevel       "type": "int[]",
    private int executionStrategy ;//executionStrategy       "type": "int",--第三方风控-执行策略
    private int executionTime ;//executionTime       "type": "int",--第三方风控-执行时间

    public int getExecutionStrategy() {
        return executionStrategy;
    }

    public int getExecutionTime() {
        return executionTime;
    }

    public int getId() {
        return id;
    }

    public long getInitializationInterval() {
        return initializationInterval;
    }

    public long getQueryInterval() {
        return queryInterval;
    }

    public long getRequestInterval() {
        return requestInterval;
    }

    public List<Integer> getShieldAdRiskLevel() {
        return shieldAdRiskLevel;
    }

    @Override
    public String toString() {
        return "RiskControlConfigBean{" +
                "id=" + id +
                ", initializationInterval=" + initializationInterval +
                ", requestInterval=" + requestInterval +
                ", queryInterval=" + queryInterval +
                ", shieldAdRiskLevel=" + shieldAdRiskLevel +
                ", executionStrategy=" + executionStrategy +
                ", executionTime=" + executionTime +
                '}';
    }
}
