// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// a = AdParams, a_2 = its Builder: o() builds; v, t, s set the video policy, width and height.
package com.vivo.mobilead.unified.c;

public class a {
    public final String posId;

    a(String posId) {
        this.posId = posId;
    }

    public static class a_2 {
        private final String posId;

        public a_2(String posId) {
            this.posId = posId;
        }

        public a o() {
            return new a(posId);
        }

        public void v(int videoPolicy) {
        }

        public void t(int width) {
        }

        public void s(int height) {
        }
    }
}
