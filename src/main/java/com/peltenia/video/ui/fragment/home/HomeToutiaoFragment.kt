package com.peltenia.video.ui.fragment.home

import androidx.fragment.app.Fragment

/**
 * The home tab on the draw-video feed.
 */
class HomeToutiaoFragment : Fragment() {

    companion object {
        /** The page a link asked the home to open, kept until the home opens it. */
        private var pendingPageType = 0

        fun setPendingPageType(pageType: Int) {
            pendingPageType = pageType
            HomeFragment.pendingAction = pageType
        }
    }
}
