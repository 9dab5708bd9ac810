package com.vallaria.common.interfaces;

/** Marks an activity over which the splash shows again when the app comes back from the background. */
public interface WakeSplashActivity {
}
