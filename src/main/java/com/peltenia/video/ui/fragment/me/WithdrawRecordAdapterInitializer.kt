/*
 * Lazy initializer shared via INSTANCE; each call builds a new WithdrawRecordAdapter over a fresh
 * empty mutable list.
 */
package com.peltenia.video.ui.fragment.me

import com.peltenia.video.ui.adapter.WithdrawRecordAdapter

internal class WithdrawRecordAdapterInitializer : () -> WithdrawRecordAdapter {
	override fun invoke(): WithdrawRecordAdapter = WithdrawRecordAdapter(mutableListOf())

	companion object {
		val INSTANCE = WithdrawRecordAdapterInitializer()
	}
}
