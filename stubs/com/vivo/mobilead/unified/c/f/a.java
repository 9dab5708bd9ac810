// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// a = MediaListener.
package com.vivo.mobilead.unified.c.f;

import com.vivo.mobilead.unified.c.b;

public interface a {
    void onVideoCached();

    void onVideoCompletion();

    void onVideoError(b error);

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();
}
