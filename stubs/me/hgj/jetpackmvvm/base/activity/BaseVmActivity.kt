// Stand-in for JetpackMvvm's base activities (see base/Ktx.kt): the view model comes from the first
// type argument and the binding from the second; then initView, createObserver, and the loading and
// network-state channels are wired.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.inflateBindingWithGeneric
import me.hgj.jetpackmvvm.ext.typeArgument
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * onCreate sets the content view before the view model exists, so initDataBind must not touch
 * mViewModel. The loading events are wired before initView, and the network-state observer is
 * attached only after createObserver has run.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun onNetworkStateChanged(netState: NetState) {}

    protected abstract fun initDataBind(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initDataBind())
        mViewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseViewModel::class.java)) as VM
        mViewModel.loadingChange.showDialog.observeInActivity(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) { dismissLoading() }
        initView(savedInstanceState)
        createObserver()
        NetworkStateManager.register(applicationContext)
        NetworkStateManager.mNetworkStateCallback.observeInActivity(this) { onNetworkStateChanged(it) }
    }
}

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    override fun initDataBind(): View {
        mViewBind = inflateBindingWithGeneric(this, ViewBinding::class.java, layoutInflater, null) as VB
        return mViewBind.root
    }
}

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initDataBind(): View {
        mDatabind = inflateBindingWithGeneric(this, ViewDataBinding::class.java, layoutInflater, null) as DB
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
