/*
 * Returns the fragment passed at construction, unchanged, on every call.
 */
package com.peltenia.video.ui.fragment.me

import androidx.fragment.app.Fragment

class MineFragmentOwner7(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
