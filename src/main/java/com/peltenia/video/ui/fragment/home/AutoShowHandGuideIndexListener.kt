/*
 * Receives a hand-guide index and ignores it; invoking it has no effect.
 */
package com.peltenia.video.ui.fragment.home

internal val AutoShowHandGuideIndexListener: (Int) -> Unit = {
        _: Int ->
}
