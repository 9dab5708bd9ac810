package com.vallaria.ad.confusion;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.vallaria.yoyoplat.util.LogUtil;

/**
 * The start of the Pangle SDK, which the Pangle ads and the draw-video content need.
 */
public class AdSdkInfo {

    /** Told when the Pangle SDK has started, or could not. */
    public interface TTInitCallback {
        void fail(int code, String errorMsg);

        void success();
    }

    /** Starts the Pangle SDK under the app id; callback, when given, hears the outcome. */
    public static void initTT(Context context, String appId, TTInitCallback callback) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                LogUtil.d("AdSdkInfo", "pangle started");
                if (callback != null) callback.success();
            }

            @Override
            public void fail(int code, String message) {
                LogUtil.e("AdSdkInfo", "pangle failed: " + code + " " + message);
                if (callback != null) callback.fail(code, message);
            }
        });
    }
}
