/*
 * Status-style ongoing notification config: the base fields plus a list of MultiStatusBean
 * entries.
 */
package com.peltenia.video.commonfunction.notification.bean;

import java.util.List;

public class MultiStatusOngoingNotificationBean extends BaseMultiOngoingNotificationBean {
    private List<MultiStatusBean> iconInfos;

    public List<MultiStatusBean> getIconInfos() {
        return iconInfos;
    }
}
