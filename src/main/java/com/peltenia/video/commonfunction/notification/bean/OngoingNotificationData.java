/*
 * Values are read once from an OngoingNotificationBean in the constructor into final fields that
 * have getters only. In the title and content, the bean's placeholder keyword is replaced by the
 * keyword the bean resolves. That resolved keyword is kept beside its color string, so a layout
 * can highlight it in the finished text.
 */
package com.peltenia.video.commonfunction.notification.bean;

import com.peltenia.video.commonfunction.notification.NotificationTextResolver;

import java.util.ArrayList;

/**
 * What the resident notice shows now: its texts with the keyword in place, where a tap on it
 * leads, and its icon, taken from the notice's config.
 */
public class OngoingNotificationData {
    private final String clickUrl;
    private final ArrayList<Integer> privateUserPath;
    private final int privateUserPathDelayTime;
    private final String title;
    private final String titleKeyword;
    private final String titleKeywordColor;
    private final String content;
    private final String contentKeyword;
    private final String contentKeywordColor;
    private final String iconUrl;

    public OngoingNotificationData(OngoingNotificationBean bean) {
        clickUrl = bean.getClickUrl();
        privateUserPath = bean.getPrivateUserPath();
        privateUserPathDelayTime = bean.getPrivateUserPathDelayTime();
        // Resolved first because it is both the replacement used on the next line and the value
        // kept for coloring. For example, title "Earn {k}" with keyword "{k}" resolving to "5
        // coins" gives "Earn 5 coins", and "5 coins" is the part that gets colored.
        titleKeyword = bean.resolveTitleKeyword();
        // With an empty title or keyword, or a null resolved keyword, replaceKeyword returns the
        // title unchanged.
        title = NotificationTextResolver.replaceKeyword(bean.getTitle(), bean.getTitleKeyword(), titleKeyword);
        titleKeywordColor = bean.getTitleKeyWorldColor();
        contentKeyword = bean.resolveSubtitleKeyword();
        // Content follows the same rule as the title, with the subtitle's own keyword and color.
        content = NotificationTextResolver.replaceKeyword(bean.getSubtitle(), bean.getSubtitleKeyword(), contentKeyword);
        contentKeywordColor = bean.getSubtitleKeywordColor();
        iconUrl = bean.getIcon();
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public String getTitleKeywordColor() {
        return titleKeywordColor;
    }

    public String getContent() {
        return content;
    }

    public String getContentKeyword() {
        return contentKeyword;
    }

    public String getContentKeywordColor() {
        return contentKeywordColor;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
