package com.peltenia.video.commonfunction.antifraud.bean;

import java.io.Serializable;

/**
 * riskLevel is a string here, unlike the int level in CallResultBean. cacheData is false when the
 * key is absent.
 */
public class SmResultBean implements Serializable {
    private long systemTime ;//	systemTime	int64	系统当前时间戳
    private String deviceId ;//	deviceId	string	设备id
    private String riskLevel ;//riskLevel	string	风险等级
    private String eventId ;//	eventId	string	事件id

    private boolean cacheData ;//cacheData  true标识获取的数据是缓存数据

    public String getDeviceId() {
        return deviceId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public boolean getCacheData() {
        return cacheData;
    }
}
