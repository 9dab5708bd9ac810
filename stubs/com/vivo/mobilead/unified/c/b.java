// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// b = VivoAdError: a() its code, b() its message.
package com.vivo.mobilead.unified.c;

public class b {
    private final int code;
    private final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return "VivoAdError{" + code + ", " + message + "}";
    }
}
