/*
 * Decides whether a notification may be shown by keeping a click count and a timestamp for each
 * key inside one JSON map stored in shared preferences. checkFrequencyLimit first rejects calls
 * outside a start/end window given in seconds. It then loads the whole map through loadTipsMap,
 * finds or creates the TimedCount for the key, adds the caller's accumulated clicks and writes the
 * whole map back through saveTipsMap. When the count reaches the limit it stamps the current time,
 * and a later call resets the record once more than dayTimes hours have passed. canShowNow runs
 * the same check with no time window.
 */
package com.peltenia.video.commonfunction.notification;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.vallaria.yoyoplat.util.GsonUtils;
import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.commonfunction.notification.bean.TimedCount;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 通知频率限制器：控制通知是否允许显示。
 * 支持最大点击次数、点击次数累计、间隔时间重置。
 */
public class NotificationFrequencyLimiter {

    private static final String TAG = "l";

    /**
     * 构建通知唯一标识 key
     *
     * @param type 通知类型
     * @param posId 广告位 ID
     * @param adId 广告 ID
     * @return 构建好的 key
     */
    public static String buildNotificationKey(String type, String posId, String adId) {
        // posId is hashed, so a null posId throws, while type and adId are appended as they are.
        // Example: type "a", a posId whose hashCode is 97 and adId "x" give "notification_a_97_x".
        return "notification_" + type + "_" + posId.hashCode() + "_" + adId;
    }

    /**
     * 查找 key 对应的存储记录，没有则新建
     */
    private static TimedCount findTipsRecord(Map<String, Object> map, String key) {
        // Keys are matched by scanning rather than by map.get. A matching value that is not a
        // String is skipped, so the method falls through to a fresh zeroed record.
        if (map != null && map.size() > 0) {
            Set<String> keys = map.keySet();
            for (String itemKey : keys) {
                if (TextUtils.equals(itemKey, key)) {
                    Object itemValue = map.get(itemKey);
                    if (itemValue instanceof String) {
                        return JSON.parseObject((String) itemValue, TimedCount.class);
                    }
                }
            }
        }
        // A new record starts at count 0 and timestamp 0 and is not stored until a caller saves
        // the map.
        return new TimedCount(key,0,0);
    }


    /**
     * 加载之前点击记录
     * */
    private static Map<String,Object> loadTipsMap(){
        String localClick = (String) NotificationPrefs.getSpValue(YoYoApplication.instance.getApplicationContext(),"local_tips_data", "", "tipsConfig");
        // The null check makes callers always get a mutable map, even when nothing has been stored
        // yet.
        Map<String, Object> localClickMap = JSON.parseObject(localClick);
        if(localClickMap == null){
            localClickMap = new HashMap<>();
        }
        return localClickMap;
    }

    /**
     * 判断当前通知是否可以显示
     *
     * @param maxDailyClicks 最大点击次数
     * @param dayTimes 间隔时间（单位：小时）
     * @param key 通知唯一标识
     * @param acc 点击次数累计
     * @return 如果可以展示通知返回 true，否则返回 false
     */
    public static boolean canShowNow(int maxDailyClicks, int dayTimes, String key, int acc) {
        // With start and end at 0 the window never rejects, because the current time is never
        // below 0 and an end of 0 means unbounded.
        return checkFrequencyLimit(0,0,maxDailyClicks,acc, key,dayTimes);
    }

    /**
     * 检查当前时间是否允许通知显示，并更新频率控制。
     *
     * @param startTime 开始时间（秒）
     * @param endTime 结束时间（秒），0 表示不限
     * @param clickTimes 点击次数限制
     * @param acc 点击次数累计
     * @param key 唯一标识 key
     * @param dayTimes 间隔时间（单位：小时）
     * @return 如果当前允许显示，返回 true；否则返回 false
     */
    public static boolean checkFrequencyLimit(long startTime, long endTime,
                                              int clickTimes, int acc, String key, int dayTimes) {
        // Uses seconds, the same unit as startTime, endTime and the stored timestamp.
        long currentTime = System.currentTimeMillis() / 1000;

        // 检查时间段是否有效
        if (currentTime < startTime || (currentTime > endTime && endTime != 0)) {
            return false;
        }

        // A limit of zero means unlimited: it returns true without reading or writing storage.
        if (clickTimes == 0) {
            return true;
        }

        // 从本地存储获取点击数据
        Map<String, Object> clickMap = loadTipsMap();
        TimedCount timedCount = findTipsRecord(clickMap, key);
        int totalClicks = timedCount.count;

        // 点击次数未达到最大值
        if (totalClicks < clickTimes) {
            LogUtils.i(TAG, "saveClickTimes = " + totalClicks + ", clickTimes = " + clickTimes + ", acc = " + acc);

            // An acc of 0 or less only checks and does not count. The record is still rewritten
            // unchanged if it is below the limit.
            if (acc > 0) {
                totalClicks = totalClicks + acc;
                timedCount.count = totalClicks;
            }

            // Example with limit 3: stored 1 plus acc 1 gives 2, which is saved and returns true.
            // Stored 2 plus acc 1 gives 3, which stamps the time, saves and returns false, so the
            // click that reaches the limit already hides the notification.
            if (totalClicks < clickTimes) {
                clickMap.put(key, GsonUtils.toJson(timedCount));
                saveTipsMap(clickMap);
                return true;
            } else {
                // The timestamp is set only when the limit is reached, so the reset interval
                // counts from that moment and not from every click.
                timedCount.timestamp = currentTime;
                clickMap.put(key, GsonUtils.toJson(timedCount));
                saveTipsMap(clickMap);
                return false;
            }
        } else {
            // 点击次数已达最大值，检查时间间隔
            long lastClickTime = timedCount.timestamp;
            // An interval of 0 means a record at the limit never resets.
            if (dayTimes == 0) {
                return false;
            } else {
                long timeDiff = currentTime - lastClickTime;
                // The gap must be strictly greater than the interval. Example: dayTimes 24 gives
                // 86400 seconds.
                if (timeDiff > (dayTimes * 60 * 60)) {
                    // After the reset it returns true, and this call's acc is not added to the
                    // cleared count.
                    timedCount.count = 0;
                    timedCount.timestamp = 0;
                    clickMap.put(key, GsonUtils.toJson(timedCount));
                    saveTipsMap(clickMap);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * 记录点击次数到本地
     */
    private static void saveTipsMap(Map<String, Object> map){
        // Values are Gson JSON strings nested inside the outer fastjson text, which is the String
        // form findTipsRecord expects when it reads them back.
        String json = JSON.toJSONString(map);
        NotificationPrefs.putSpValue(YoYoApplication.instance.getApplicationContext(),"local_tips_data",json, "tipsConfig");
    }
}
