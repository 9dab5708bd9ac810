// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash closes itself.
package com.sigmob.windad;

public class WindAdError {
    private final int code;
    private final String message;

    public WindAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindAdError{" + code + ", " + message + "}";
    }
}
