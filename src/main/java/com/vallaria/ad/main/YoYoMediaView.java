package com.vallaria.ad.main;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container of a self-rendered ad's video.
 */
public class YoYoMediaView extends FrameLayout {
    public YoYoMediaView(Context context) {
        super(context);
    }
}
