/*
 * Fetches three kinds of remote configuration (common ad, notice and risk) and sends a risk
 * report, each through the base view model's request helper. Each fetch logs the outcome, then
 * passes the result to the listener's success method or the error's message to its failed method.
 * The view model keeps no state of its own, and the calls are independent of one another.
 * reportRisk takes no listener, so its outcome is only logged.
 */
package com.peltenia.video.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestConfigViewModel : BaseViewModel() {
    /**
     * Callbacks for getCommonAdConfig; both parameters are nullable, so implementations must
     * handle null even on success.
     */
    interface ICommonConfigListener {
        /**
         * 公共配置获取成功
         */
        fun onCommonConfigSuccess(config: ConfigBean?)

        /**
         * 公共配置获取失败
         */
        fun onCommonConfigFailed(message: String?)
    }

    /**
     * 广告配置
     */
    fun getCommonAdConfig(iCommonConfigListener: ICommonConfigListener) {
        // The first lambda runs the suspend network call, the second receives its result, and the
        // third receives the failure.
        request(
            {
                httpRequestCoroutine.getCommonConfig()
            },
            {
                LogUtils.i("RequestConfigViewModel", "getCommonAdConfig csuccess $it")
                iCommonConfigListener.onCommonConfigSuccess(it)
            },
            {
                LogUtils.i("RequestConfigViewModel", "getCommonAdConfig failed ${it.message}")
                // The error message can be null, which is why the listener takes a nullable
                // String.
                iCommonConfigListener.onCommonConfigFailed(it.message)
            }
        )
    }

    /**
     * Callbacks for getNoticeConfig, which follows the same success and failure pattern as the
     * common config.
     */
    interface INoticeConfigListener {
        /**
         * 通知配置获取成功
         */
        fun onNoticeConfigSuccess(config: NoticeConfigResp?)

        /**
         * 通知配置获取失败
         */
        fun onNoticeConfigFailed(message: String?)
    }

    /**
     * 通知配置
     */
    fun getNoticeConfig(iNoticeConfigListener: INoticeConfigListener) {
        request(
            {
                httpRequestCoroutine.getNoticeConfig()
            },
            {
                LogUtils.i("RequestConfigViewModel", "getNoticeConfig csuccess $it")
                iNoticeConfigListener.onNoticeConfigSuccess(it)
            },
            {
                LogUtils.i("RequestConfigViewModel", "getNoticeConfig failed ${it.message}")
                iNoticeConfigListener.onNoticeConfigFailed(it.message)
            }
        )
    }

    /**
     * Callbacks for getRiskConfig; a null config can reach the success method.
     */
    interface IRiskConfigListener {
        /**
         * 风控配置获取成功
         */
        fun onRiskConfigSuccess(config: RiskConfigBean?)

        /**
         * 风控配置获取失败
         */
        fun onRiskConfigFailed(message: String?)
    }

    /**
     * 风控配置
     */
    fun getRiskConfig(iRiskConfigListener: IRiskConfigListener) {
        request(
            {
                httpRequestCoroutine.getRiskConfig()
            },
            {
                // The log text says getRiskThirdPartyConfig rather than getRiskConfig, so search
                // the logs for that string.
                LogUtils.i("RequestConfigViewModel", "getRiskThirdPartyConfig csuccess $it")
                iRiskConfigListener.onRiskConfigSuccess(it)
            },
            {
                LogUtils.i("RequestConfigViewModel", "getRiskThirdPartyConfig failed ${it.message}")
                iRiskConfigListener.onRiskConfigFailed(it.message)
            }
        )
    }

    /**
     * 上报风控
     */
    fun reportRisk(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) {
        // The four values are passed through unchanged in the order type, minute, rickConfigId,
        // rickRuleId.
        request(
            {
                httpRequestCoroutine.reportRisk(type, minute, rickConfigId, rickRuleId)
            },
            {
                // The response is only logged and never returned to the caller.
                LogUtils.i("RequestConfigViewModel", "reportRisk csuccess $it")
            },
            {
                // A failure is only logged and is not retried.
                LogUtils.i("RequestConfigViewModel", "reportRisk failed ${it.message}")
            }
        )
    }
}
