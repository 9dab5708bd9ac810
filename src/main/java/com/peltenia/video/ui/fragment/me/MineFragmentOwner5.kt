/*
 * Holds one fragment and returns that same fragment on each call.
 */
package com.peltenia.video.ui.fragment.me

import androidx.fragment.app.Fragment

class MineFragmentOwner5(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
