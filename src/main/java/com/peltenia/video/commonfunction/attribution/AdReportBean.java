package com.peltenia.video.commonfunction.attribution;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 广告汇报
 */
public class AdReportBean implements Serializable {
    /**
     * Only systemTime has a getter, so ecpm and ecpmMap are parsed but not exposed.
     */
    private long systemTime ;//	systemTime	int64	系统当前时间戳
    private double ecpm ;//	ecpm	double	eCPM
    private HashMap<String,Double> ecpmMap ;//ecpmMap	Map<String,Double>	各平台eCPM

    public long getSystemTime() {
        return systemTime;
    }
}
