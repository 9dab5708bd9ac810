/*
 * A shared singleton View callback that leaves the view and all state unchanged when invoked.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View

internal object ViewClickNoOp : Function1<View, Unit> {
    override fun invoke(view: View) {
    }
}
