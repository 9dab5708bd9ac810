/*
 * Same base as the data-binding activity, but for view binding: loading hooks go to the app's
 * dialog helpers, and view setup stays abstract.
 */
package com.peltenia.video.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.peltenia.video.app.ext.hideLoadingDialog
import com.peltenia.video.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVbActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmVbActivity<VM, VB>() {

    override fun dismissLoading() =
        hideLoadingDialog(this)

    override fun showLoading(message: String) =
        showLoadingDialog(this, message)

    /**
     * Abstract, so each subclass must build its views itself.
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

}
