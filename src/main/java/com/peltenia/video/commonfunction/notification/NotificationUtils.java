/*
 * A singleton with one helper. The helper colors every occurrence of a keyword in a text with
 * ForegroundColorSpans, and returns the input unchanged when the text or the keyword is empty.
 */
package com.peltenia.video.commonfunction.notification;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/** Text helpers of the notices. */
public class NotificationUtils {

    private static final NotificationUtils INSTANCE = new NotificationUtils();

    public static NotificationUtils getInstance() {
        return INSTANCE;
    }

    /** The text with every occurrence of keyword in color. */
    public CharSequence highlightKeyword(CharSequence text, String keyword, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString styled = new SpannableString(text);
        String plain = text.toString();
        // The search resumes after the end of each match, so matches never overlap: with keyword
        // aa in aaaa, only positions 0 and 2 are colored.
        for (int at = plain.indexOf(keyword); at >= 0; at = plain.indexOf(keyword, at + keyword.length())) {
            styled.setSpan(new ForegroundColorSpan(color), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }
}
