/*
 * Fills in the data-binding base fragment's hooks with defaults: empty initData, createObserver
 * and lazyLoadData for subclasses to override, a lazy-load delay of 300, and the app's shared
 * loading dialog.
 */
package com.peltenia.video.app.base

import androidx.databinding.ViewDataBinding
import com.peltenia.video.app.ext.hideKeyboard
import com.peltenia.video.app.ext.hideLoadingDialog
import com.peltenia.video.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Data-binding counterpart of BaseVbFragment, with the same loading dialog, keyboard and lazy-load
 * wiring.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun initData() {
    }

    /**
     * The dialog is app-wide, so this closes it even when another screen showed it.
     */
    override fun dismissLoading() = hideLoadingDialog(this)

    override fun showLoading(message: String) = showLoadingDialog(this, message)

    override fun onPause() {
        super.onPause()
        // Does nothing when the activity is null or has no focused view.
        hideKeyboard(activity)
    }

    override fun createObserver() {
    }

    override fun lazyLoadTime(): Long = 300

    override fun lazyLoadData() {
    }
}
