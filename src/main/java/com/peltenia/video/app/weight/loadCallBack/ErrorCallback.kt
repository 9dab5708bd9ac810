/*
 * Gives LoadSir the layout_error resource to show as the error-state page.
 */
package com.peltenia.video.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.yhtl.video.cgnr.R

class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
