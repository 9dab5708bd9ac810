/*
 * Gives data-binding activities a base that sends the show and dismiss loading hooks to the app's
 * loading dialog helpers, with this activity as host.
 */
package com.peltenia.video.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.peltenia.video.app.ext.hideLoadingDialog
import com.peltenia.video.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseVmDbActivity<VM, DB>() {

    override fun dismissLoading() =
        hideLoadingDialog(this)

    override fun showLoading(message: String) =
        showLoadingDialog(this, message)

    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * Empty default, so subclasses override it only when they observe data.
     */
    override fun createObserver() {
    }
}
