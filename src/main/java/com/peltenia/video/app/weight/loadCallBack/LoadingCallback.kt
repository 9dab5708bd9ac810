/*
 * Gives LoadSir the layout_loading resource to show as the loading page.
 */
package com.peltenia.video.app.weight.loadCallBack

import android.content.Context
import android.view.View

import com.kingja.loadsir.callback.Callback
import com.yhtl.video.cgnr.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
//点击加载模块重试逻辑
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        // Returning true consumes the tap, so the page's reload listener is not called while
        // loading.
        return true
    }
}
