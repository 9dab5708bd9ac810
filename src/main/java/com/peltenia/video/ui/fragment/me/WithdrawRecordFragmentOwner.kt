/*
 * Returns the wrapped fragment, which WithdrawRecordFragment passes as its view model owner.
 */
package com.peltenia.video.ui.fragment.me

import androidx.fragment.app.Fragment

class WithdrawRecordFragmentOwner(private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
