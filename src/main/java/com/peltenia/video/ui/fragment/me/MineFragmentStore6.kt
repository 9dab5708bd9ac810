/*
 * Resolves the owner through its producer on every call and hands back its ViewModelStore.
 */
package com.peltenia.video.ui.fragment.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentStore6(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
