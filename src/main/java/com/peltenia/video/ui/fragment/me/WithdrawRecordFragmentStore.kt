/*
 * Resolves the owner afresh on each call and returns its ViewModelStore, for
 * WithdrawRecordFragment's createViewModelLazy.
 */
package com.peltenia.video.ui.fragment.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WithdrawRecordFragmentStore(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
