package com.peltenia.video.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.Toaster;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.peltenia.video.app.event.AppViewModel;
import com.peltenia.video.app.event.EventViewModel;
import com.peltenia.video.app.util.SpHelper;
import com.bytedance.sdk.dp.DPSdk;
import com.peltenia.video.commonfunction.notification.NotificationPublisher;
import com.peltenia.video.compress.AdConfigManager;
import com.peltenia.video.config.AppConfig;
import com.peltenia.video.compress.WakeSplashWatcher;
import com.peltenia.video.app.weight.loadCallBack.EmptyCallback;
import com.peltenia.video.app.weight.loadCallBack.ErrorCallback;
import com.peltenia.video.app.weight.loadCallBack.LoadingCallback;

import me.hgj.jetpackmvvm.base.KtxKt;

/**
 * The application. It holds the app-wide view models, so every screen that asks for them gets the
 * same instances, and starts what needs the user's consent once the user has agreed.
 */
public class YoYoApplication extends Application implements ViewModelStoreOwner {
    public static YoYoApplication instance;

    /** When the process started, ms. */
    public long mAppStartTime;
    /** The device's advertising id; empty where the device gives none. */
    public String OAID = "";
    public HttpProxyCacheServer proxy;

    private final ViewModelStore viewModelStore = new ViewModelStore();
    private AppViewModel appViewModel;
    private EventViewModel eventViewModel;
    private boolean initialized;

    public static YoYoApplication instance() {
        return instance;
    }

    public static YoYoApplication getInstance() {
        return instance;
    }

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppStartTime = System.currentTimeMillis();
        KtxKt.setAppContext(this);
        // The utility library finds the app here, also from the network's threads.
        Utils.init(this);
        Toaster.init(this);
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
        proxy = new HttpProxyCacheServer(this);
        ViewModelProvider provider = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        eventViewModel = provider.get(EventViewModel.class);
        appViewModel = provider.get(AppViewModel.class);
        registerActivityLifecycleCallbacks(new WakeSplashWatcher());
        // After the first run the user has agreed already, so the consent-gated parts start here.
        if (SpHelper.INSTANCE.getBoolean("is_user_agree", false)) {
            init(false, true);
        }
    }

    /**
     * Starts the parts that may run only after the user agreed to the privacy terms; the splash
     * screen calls it on agreement. Runs once per process.
     */
    public void init(boolean isDebug, boolean isAgreed) {
        if (!isAgreed || initialized) {
            return;
        }
        initialized = true;
        AdConfigManager.getInstance().init(this, false);
        NotificationPublisher.start(this);
        DPSdk.start(this, AppConfig.INSTANCE.getDrawSettings(), null);
    }

    public AppViewModel appViewModel() {
        return appViewModel;
    }

    public EventViewModel eventViewModel() {
        return eventViewModel;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
