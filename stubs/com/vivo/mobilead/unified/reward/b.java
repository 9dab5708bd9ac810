// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// b = UnifiedVivoRewardVideoAdListener.
package com.vivo.mobilead.unified.reward;

public interface b {
    void onAdClick();

    void onAdClose();

    void onAdFailed(com.vivo.mobilead.unified.c.b error);

    void onAdReady();

    void onAdShow();

    void onRewardVerify();
}
