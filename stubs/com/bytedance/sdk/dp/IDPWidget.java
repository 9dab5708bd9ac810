// Stand-in for the draw-video content SDK: the feed the app shows, as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void pause();

    void setCurrentPage(int position);
}
