/*
 * Returns the ViewModelStore of whatever owner the producer yields at the moment of each call.
 */
package com.peltenia.video.ui.fragment.me

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MineFragmentStore8(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
