// Stand-in for JetpackMvvm's network state (see base/Ktx.kt): NetState, and the manager that posts
// one whenever the device's default network comes or goes.
package me.hgj.jetpackmvvm.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class NetState(val isSuccess: Boolean = true)

object NetworkStateManager {

    val mNetworkStateCallback = EventLiveData<NetState>()

    private var registered = false

    /** Starts watching the default network once per process. */
    fun register(context: Context) {
        if (registered) return
        registered = true
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = mNetworkStateCallback.postValue(NetState(true))
            override fun onLost(network: Network) = mNetworkStateCallback.postValue(NetState(false))
        })
    }
}
