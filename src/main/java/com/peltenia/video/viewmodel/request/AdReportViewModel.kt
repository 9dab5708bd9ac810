/*
 * Sends ad close and ad show reports through httpRequestCoroutine using the base view model's
 * request helper. Each call forwards either the parsed response or the failure message to a
 * listener supplied by the caller.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AdReportViewModel : BaseViewModel() {


    /**
     * On failure only the throwable's message is passed on, and it may be null.
     */
    fun adCloseReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request(
            {
                httpRequestCoroutine.adCloseReport(bean)
            },
            {
                //请求成功
                iAdReportListener.onSuccess(it)
            },
            { t ->
                //请求失败
                iAdReportListener.onFailure(t.message)
            })
    }


    fun adShowReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request(
            {
                httpRequestCoroutine.adShowReport(bean)
            }, {
                //请求成功
                iAdReportListener.onSuccess(it)
            }, { t ->
                //请求失败
                iAdReportListener.onFailure(t.message)
            })
    }


    /**
     * The callbacks are run by the request helper once the coroutine call finishes.
     */
    interface AdReportListener {
        fun onSuccess(bean: AdReportResponse?)
        fun onFailure(message: String?)
    }
}
