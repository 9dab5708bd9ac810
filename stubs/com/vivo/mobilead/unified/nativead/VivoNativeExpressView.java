// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.c.f.a;

import adstandin.StandIn;

public class VivoNativeExpressView extends FrameLayout {
    VivoNativeExpressView(Context context) {
        super(context);
        addView(StandIn.adView(context, "vivo"));
    }

    public void setMediaListener(a listener) {
    }

    public int getPrice() {
        return 0;
    }

    public void b(int price) {
    }

    public void a(int reason, int price) {
    }
}
