// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: written
// from the app's calls. A load with a code id succeeds with a plain placeholder ad; a
// shown ad reports shown, then its reward where it has one, then closed.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
