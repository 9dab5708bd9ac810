// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: written
// from the app's calls. A load with a code id succeeds with a plain placeholder ad; a
// shown ad reports shown, then its reward where it has one, then closed.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
