/*
 * Supplies the fragment passed in at construction on each call.
 */
package com.peltenia.video.ui.fragment.home

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider3(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
