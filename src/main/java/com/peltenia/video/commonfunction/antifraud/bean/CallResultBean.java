/*
 * Decoded payload of a call-result response, holding a timestamp and an integer level filled by
 * Gson from keys of the same names.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

public class CallResultBean implements Serializable {
    private long systemTime ;//	systemTime	int64	系统当前时间戳
    private int level ;//	level	int	风险级别

    public int getLevel() {
        return level;
    }

    public long getSystemTime() {
        return systemTime;
    }
}
