package com.peltenia.video.commonfunction.notification;

import android.text.TextUtils;

import com.peltenia.video.commonfunction.notification.bean.NotificationBean;

/**
 * The texts that a notice shows: its title and subtitle with the keyword put in place of its
 * placeholder, as the config asks with titleKeyword and titleKeywordReplace.
 */
public class NotificationTextResolver {

    private NotificationTextResolver() {
    }

    /** The bean's title; replacement, when given, stands in for the bean's keyword replacement. */
    public static String resolveTitle(NotificationBean bean, String replacement) {
        return replaceKeyword(bean.getTitle(), bean.getTitleKeyword(),
                replacement != null ? replacement : bean.getTitleKeywordReplace());
    }

    /** The bean's subtitle, resolved in the same way as its title. */
    public static String resolveContent(NotificationBean bean, String replacement) {
        return replaceKeyword(bean.getSubtitle(), bean.getSubtitleKeyword(),
                replacement != null ? replacement : bean.getSubtitleKeywordReplace());
    }

    /** The text with each keyword replaced; unchanged when there is no keyword or replacement. */
    public static String replaceKeyword(String text, String keyword, String replacement) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || replacement == null) {
            return text;
        }
        return text.replace(keyword, replacement);
    }
}
