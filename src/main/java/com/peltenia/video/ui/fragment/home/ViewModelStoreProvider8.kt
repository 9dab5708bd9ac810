/*
 * Casts ownerProducer's result to ViewModelStoreOwner and supplies its store; the cast throws if
 * the result is not an owner.
 */
package com.peltenia.video.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider8(
    private val ownerProducer: () -> Any
)  : () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
