/*
 * Base for view-binding fragments: loading hooks show and hide the app's dialog on this fragment,
 * pausing closes the keyboard, and data, observer and lazy-load hooks stay empty for subclasses.
 */
package com.peltenia.video.app.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.peltenia.video.app.ext.hideKeyboard
import com.peltenia.video.app.ext.hideLoadingDialog
import com.peltenia.video.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVmVbFragment<VM, VB>() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun dismissLoading() =
        hideLoadingDialog(this)

    override fun showLoading(message: String) =
        showLoadingDialog(this, message)

    override fun onPause() {
        super.onPause()
        // Closes the keyboard on each pause, so it does not stay open after the fragment leaves.
        hideKeyboard(activity)
    }

    override fun createObserver() {
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun lazyLoadData() {
    }
}
