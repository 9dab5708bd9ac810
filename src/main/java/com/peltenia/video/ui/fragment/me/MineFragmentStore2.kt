/*
 * Supplier that looks up the owner on each call and returns that owner's ViewModelStore.
 */
package com.peltenia.video.ui.fragment.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentStore2(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
