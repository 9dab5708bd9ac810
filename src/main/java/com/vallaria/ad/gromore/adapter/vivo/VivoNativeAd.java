/*
 * Wraps a vivo express view as a GroMore custom native ad, returns it as the express view and
 * turns its media callbacks into GroMore native video events. VivoNativeAdapter creates one of
 * these per ready event and calls its click and show methods directly.
 */
package com.vallaria.ad.gromore.adapter.vivo;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.vivo.mobilead.unified.c.b;
import com.vivo.mobilead.unified.c.f.a;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vallaria.yoyoplat.util.LogUtil;

public class VivoNativeAd extends GMCustomNativeAd {

    /**
     * Null when the constructor received a null view; getExpressView then returns null and no
     * media listener is attached.
     */
    VivoNativeExpressView vivoNativeExpressView;

    public VivoNativeAd(VivoNativeExpressView _nativeExpressView) {
        super();
        if(_nativeExpressView != null) {
            vivoNativeExpressView = _nativeExpressView;

            // Completion, error, pause and start are forwarded to GroMore, while the cached and
            // play events are ignored.
            vivoNativeExpressView.setMediaListener(new a() {
                @Override
                public void onVideoCached() {

                }

                @Override
                public void onVideoCompletion() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Native onVideoCompletion");
                    VivoNativeAd.this.callNativeVideoCompleted();
                }

                @Override
                public void onVideoError(b videoError) {
                    LogUtil.d(VivoAdapterConfig.TAG, "Native onVideoError");
                    // A null error becomes code 0 with a fixed message, so the video error is
                    // still reported.
                    if (videoError != null) {
                        VivoNativeAd.this.callNativeVideoError(new GMCustomAdError(videoError.a(), videoError.b()));
                    } else {
                        VivoNativeAd.this.callNativeVideoError(new GMCustomAdError(0, "未知"));
                    }
                }

                @Override
                public void onVideoPause() {
                    VivoNativeAd.this.callNativeVideoPause();
                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoStart() {
                    VivoNativeAd.this.callNativeVideoStart();
                }
            });
        }

    }

    @Override
    public View getExpressView() {
        return vivoNativeExpressView;
    }
}
