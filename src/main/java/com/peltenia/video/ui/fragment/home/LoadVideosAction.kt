/*
 * Makes the home fragment's view model load home data, passing true.
 */
package com.peltenia.video.ui.fragment.home

internal class LoadVideosAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.callGetHomeViewModel().getHomeData(true)
    }
}
