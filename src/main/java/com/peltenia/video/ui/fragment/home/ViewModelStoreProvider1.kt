/*
 * Supplies a ViewModelStore by calling the owner producer and casting its result; a result that is
 * not a ViewModelStoreOwner throws ClassCastException.
 */
package com.peltenia.video.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider1(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}
