// Stand-in for JetpackMvvm's base fragments (see base/Ktx.kt): the view model comes from the first
// type argument and the binding from the second; initView, createObserver and initData run when the
// view is made, and lazyLoadData lazyLoadTime() ms after the first resume.
package me.hgj.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.inflateBindingWithGeneric
import me.hgj.jetpackmvvm.ext.typeArgument
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * mViewModel is made in onViewCreated, so it is not ready in onCreateView or initDataBind. Because
 * isFirst is reset for each new view, lazyLoadData runs lazyLoadTime() ms after the first resume
 * of every view. It is skipped if the view is gone by then, and onDestroyView drops any pending
 * post. BaseVmDbFragment sets the binding's lifecycle owner before this setup runs.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    private var isFirst = true

    lateinit var mViewModel: VM

    lateinit var mActivity: AppCompatActivity

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300

    open fun onNetworkStateChanged(netState: NetState) {}

    protected abstract fun initDataBind(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        initDataBind(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this) { dismissLoading() }
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed({
                if (view == null) return@postDelayed
                lazyLoadData()
                NetworkStateManager.register(mActivity.applicationContext)
                NetworkStateManager.mNetworkStateCallback.observeInFragment(this) { onNetworkStateChanged(it) }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    private var _binding: VB? = null

    val mViewBind: VB get() = _binding!!

    override fun initDataBind(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = inflateBindingWithGeneric(this, ViewBinding::class.java, inflater, container) as VB
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind(inflater: LayoutInflater, container: ViewGroup?): View {
        mDatabind = inflateBindingWithGeneric(this, ViewDataBinding::class.java, inflater, container) as DB
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mDatabind.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)
    }
}
