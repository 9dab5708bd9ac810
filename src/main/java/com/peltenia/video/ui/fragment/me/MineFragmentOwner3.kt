/*
 * Supplier whose every call returns the fragment it was built with.
 */
package com.peltenia.video.ui.fragment.me

import androidx.fragment.app.Fragment

class MineFragmentOwner3(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
