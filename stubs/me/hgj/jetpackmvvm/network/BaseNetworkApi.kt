// Stand-in for JetpackMvvm's BaseNetworkApi (see base/Ktx.kt): builds one Retrofit service from the
// client and Retrofit builders that the subclass sets up.
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
        return setRetrofitBuilder(retrofit).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
