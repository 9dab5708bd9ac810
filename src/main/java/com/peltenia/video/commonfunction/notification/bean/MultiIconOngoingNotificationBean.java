/*
 * Multi-icon ongoing notification config: the base fields plus a list of MultiIconBean entries,
 * which is null if the JSON omits the list.
 */
package com.peltenia.video.commonfunction.notification.bean;

import java.util.List;

public class MultiIconOngoingNotificationBean extends BaseMultiOngoingNotificationBean {

    private List<MultiIconBean> iconInfos;

    public List<MultiIconBean> getIconInfos() {
        return iconInfos;
    }

}
