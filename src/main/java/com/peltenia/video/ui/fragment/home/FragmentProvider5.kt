/*
 * A no-argument function that always returns the fragment given at construction.
 */
package com.peltenia.video.ui.fragment.home

import androidx.fragment.app.Fragment

class FragmentProvider5(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
