/*
 * On dialog confirm, calls MineFragment.showRewardAd with the held fragment, the fixed code 12 and
 * the extract config's id.
 */
package com.peltenia.video.ui.fragment.me

import com.peltenia.video.data.model.bean.ExtractConfig
import com.peltenia.video.ui.widget.DialogCallbacks

class ExtractCallback internal constructor(
	private val fragment: MineFragment,
	private val config: ExtractConfig,
) : DialogCallbacks.ConfirmListener {
	override fun onConfirm() {
		MineFragment.showRewardAd(fragment, 12, config.id)
	}
}
