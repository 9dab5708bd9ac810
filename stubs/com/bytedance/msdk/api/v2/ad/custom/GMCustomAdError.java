// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.custom;

public class GMCustomAdError {
    private final int code;
    private final String message;

    public GMCustomAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
