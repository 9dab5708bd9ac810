/*
 * Decoded attribution result: isSuccess is filled from key "isSuccess" but has no getter, while
 * matchReport and systemTime are exposed.
 */
package com.peltenia.video.commonfunction.attribution;

import java.io.Serializable;

public class AdAttributionResultBean implements Serializable {
    private boolean isSuccess ;// 是否成功
    private long systemTime ;//	systemTime	long	系统当前时间戳（毫秒）
    private boolean matchReport ;//matchReport	boolean	true匹配上汇报，false未匹配上汇报

    public boolean getMatchReport() {
        return matchReport;
    }

    public long getSystemTime() {
        return systemTime;
    }
}
