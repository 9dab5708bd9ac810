/*
 * Invoking it refreshes the fragment's withdraw config, then its user account info, through
 * MineFragment's view model accessors.
 */
package com.peltenia.video.ui.fragment.me

internal class MineFragmentClickBackLambda(
	private val fragment: MineFragment,
) : () -> Unit {
	override fun invoke() {
		MineFragment.getMineViewModelOf(fragment).requestMineWithdrawConfig()
		MineFragment.getUserInfoModelOf(fragment).requestUserAccountInfo()
	}
}
