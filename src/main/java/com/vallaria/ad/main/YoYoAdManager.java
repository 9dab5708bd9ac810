/*
 * Keeps the ad config in a static field, fed by getConfig over HTTP or, on first use in a new
 * process, from SharedPreferences, where each config that applied is saved. init comes first,
 * since getConfig puts the appId that init stored into its URL; then getConfig, then getAdSources
 * reads the positions. apply is the one place a config is taken in; it also starts GroMore with
 * any custom adapters listed, and both it and the lazy load hold the class lock.
 */
package com.vallaria.ad.main;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.confusion.AdFactory;
import com.vallaria.ad.confusion.AdSdkInfo;
import com.vallaria.ad.contract.AdContract;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.yoyoplat.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ad layer's entry: it starts the SDKs, fetches the ad config (which sources serve each ad
 * position, with their weights, and GroMore's custom adapters) and keeps the last one, and gives
 * the app its ad factory.
 */
public class YoYoAdManager {
    private static final String TAG = "YoYoAdManager";
    private static final String KEY_CONFIG = "config";

    /** Where the ad config is served; the system property yoyo.api.base points it at a local server. */
    public static String configBaseUrl = System.getProperty("yoyo.api.base", "https://ad.vallaria.example");

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp calls enqueue callbacks off the main thread, so results are posted back through this.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String sAppId = "";
    /**
     * Null until apply succeeds; written only inside apply.
     */
    private static AdLayerConfig sConfig;

    /** Starts the ad SDKs; the Pangle start is told to ttInitCallback when one is given. */
    public static void init(Application application, String appId, boolean isDebug, AdSdkInfo.TTInitCallback ttInitCallback, String oaid) {
        sAppId = appId;
        LogUtil.d(TAG, "init appId=" + appId + " debug=" + isDebug);
        ActivityManager.getInstance().register(application);
        AdSdkInfo.initTT(application, appId, ttInitCallback);
    }

    /** Fetches the ad config; view, when given, hears on the main thread whether it came. */
    public static void getConfig(Context context, AdContract.View view) {
        // The application context outlives the request, so a passed activity is not held by the
        // callback.
        Context app = context.getApplicationContext();
        Request request = new Request.Builder().url(configBaseUrl + "/yoyo-ad/getConfig?appId=" + sAppId).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                tell(view, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String error;
                try {
                    // A missing field or a body that is not an object throws a RuntimeException,
                    // which is caught below and turned into an error message.
                    JsonObject root = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    if (root.get("code").getAsInt() == 0) {
                        // data is turned back into JSON text, so the same string is applied now
                        // and saved for later.
                        String data = root.get("data").toString();
                        // Applied before it is saved: if apply throws, the catch skips the save,
                        // so a config that fails to apply is never stored.
                        apply(app, data);
                        prefs(app).edit().putString(KEY_CONFIG, data).apply();
                        error = null;
                    } else {
                        error = root.get("msg").getAsString();
                    }
                } catch (RuntimeException e) {
                    error = "bad ad config: " + e.getMessage();
                } finally {
                    response.close();
                }
                tell(view, error);
            }
        });
    }

    public static IAdFactory getAdFactory(Context context) {
        return new AdFactory(context);
    }

    /** The sources of the position in the last ad config, in the config's order. */
    public static void getAdSources(Context context, int position, int requestCode, long requestId, IAdSource source) {
        AdLayerConfig config = config(context);
        List<AdConfigListBean> sources = config != null ? config.sourcesOf(position) : null;
        if (sources == null || sources.isEmpty()) {
            // An unknown position, or one with no sources, fails with the position as its space id
            // and an empty source name; position 7 gives fail(requestCode, requestId, "7", "").
            source.fail(requestCode, requestId, String.valueOf(position), "");
        } else {
            // A copy, so a caller that reorders or trims the list leaves the stored config as it
            // is.
            source.success(new ArrayList<>(sources));
        }
    }

    /**
     * Errors are always logged. With a view, the outcome is posted to the main thread, a null
     * error meaning success.
     */
    private static void tell(AdContract.View view, String error) {
        if (error != null) LogUtil.e(TAG, "ad config failed: " + error);
        if (view == null) return;
        main.post(() -> {
            if (error == null) view.onAdSuccess();
            else view.onAdFail(error);
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("yoyo_ad", Context.MODE_PRIVATE);
    }

    /**
     * A saved config is applied again here, which also starts GroMore again if it lists a console.
     */
    private static synchronized AdLayerConfig config(Context context) {
        if (sConfig == null) {
            String saved = prefs(context.getApplicationContext()).getString(KEY_CONFIG, null);
            if (saved != null) apply(context.getApplicationContext(), saved);
        }
        return sConfig;
    }

    /** Takes a config: its positions, and GroMore's custom adapters for its console. */
    private static synchronized void apply(Context app, String json) {
        AdLayerConfig config = new Gson().fromJson(json, AdLayerConfig.class);
        if (config.gromore != null) {
            GMAdConfig.Builder builder = new GMAdConfig.Builder().setAppId(config.gromore.appId);
            // Each unit id's adapters are added one by one under that id: units {"u1": [a, b]}
            // gives addCustomAdapter("u1", a.adapter, a.adnSlotId), then the same for b.
            for (Map.Entry<String, List<AdapterEntry>> unit : config.gromore.units.entrySet()) {
                for (AdapterEntry entry : unit.getValue()) {
                    builder.addCustomAdapter(unit.getKey(), entry.adapter, entry.adnSlotId);
                }
            }
            GMMediationAdSdk.initialize(app, builder.build());
        }
        // Set last, so a config whose parse or GroMore start throws leaves the previous one in
        // place.
        sConfig = config;
    }

    /**
     * Gson fills adList and gromore by name from the config's data object.
     */
    private static class AdLayerConfig {
        List<Position> adList;
        GroMoreConsole gromore;

        /**
         * Returns the stored list itself, or null when there are no positions or none matches; if
         * two positions share an adId, the first wins.
         */
        List<AdConfigListBean> sourcesOf(int adId) {
            if (adList == null) return null;
            for (Position position : adList) {
                if (position.adId == adId) return position.sources;
            }
            return null;
        }
    }

    private static class Position {
        int adId;
        List<AdConfigListBean> sources;
    }

    private static class GroMoreConsole {
        String appId;
        Map<String, List<AdapterEntry>> units;
    }

    private static class AdapterEntry {
        String adapter;
        String adnSlotId;
    }
}
