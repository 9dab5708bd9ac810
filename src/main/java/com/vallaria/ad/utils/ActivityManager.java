/*
 * Tracks the activity that was most recently created or resumed in one registered application, so
 * code without an activity can still reach the one in front. register moves the lifecycle
 * callbacks from any earlier application to the new one. The callbacks update one shared weak
 * reference, and getCurrentActivity reads it. The result is null before register is called and
 * after the tracked activity is destroyed.
 */
package com.vallaria.ad.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front, for the ads that need an activity and get none.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager INSTANCE = new ActivityManager();
    /**
     * Weak, so holding the last activity does not keep it alive; it starts empty, so reads return
     * null until a callback runs.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application registered;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /** Follows the app's activities from now on. */
    public void register(Application application) {
        // A repeated call with the same application returns here, so the callbacks are not added a
        // second time.
        if (registered == application) {
            return;
        }
        if (registered != null) {
            registered.unregisterActivityLifecycleCallbacks(this);
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming also records the activity, so going back to an earlier activity makes it
        // current again.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the tracked one, so
        // destroying a background activity leaves the front one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
