package com.vallaria.ad.main;

/**
 * The user's answer in an ad's dislike dialog.
 */
public interface DislikeInteractionCallback {
    void onSelected(int position, String value, boolean enforce);

    void onCancel();

    void onShow();
}
