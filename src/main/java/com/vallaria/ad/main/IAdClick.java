package com.vallaria.ad.main;

import android.view.View;

/**
 * Clicks on, and the show of, a self-rendered ad.
 */
public interface IAdClick {
    void onAdClick(View view);

    void onAdShow();
}
