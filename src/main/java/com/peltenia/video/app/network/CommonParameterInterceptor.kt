/*
 * Adds a fixed set of session, device and risk parameters to every outgoing GET request and
 * redirects it to the configured API base URL, leaving POSTs alone. intercept asks
 * buildCommonParams for the new query, passing a timestamp in seconds, then rebuilds the URL and
 * passes the request on down the OkHttp chain. Any failure, including one while collecting
 * parameters, is rethrown as an IOException.
 */
package com.peltenia.video.app.network

import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.vallaria.common.utils.TypeUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.DeviceUtil
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.commonfunction.antifraud.AntiFraudReporter
import com.peltenia.video.commonfunction.antifraud.AppVersionHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.config.AppConfig
import com.peltenia.video.config.ChannelHelper

import java.io.IOException
import java.util.HashMap
import java.util.TreeMap

import okhttp3.Interceptor
import okhttp3.Response

class CommonParameterInterceptor : Interceptor {

    /**
     * Returns the query without a leading question mark: the common pairs sorted by key, each
     * followed by an ampersand, then originParams. For example, common pairs a=1 and b=2 with
     * originParams pageNum=1 give a=1&b=2&pageNum=1. With no originParams the result is a=1&b=2&,
     * trailing ampersand kept. Common values are appended as they are, while originParams arrives
     * already encoded.
     */
    private fun buildCommonParams(originParams: String?, timestamp: String): String {
        val params: MutableMap<String, String> = HashMap()
        params["token"] = UserSession.getToken()
        params["uid"] = UserSession.getUid()
        params["timestamp"] = timestamp
        params["appVersion"] = AppUtils.getAppVersionName()
        params["appVersionInt"] = AppVersionHelper.getVersionCode().toString()
        params["androidVersion"] = Build.VERSION.SDK_INT.toString()
        params["androidId"] = DeviceUtil.getAndroidId(YoYoApplication.instance.applicationContext)
        params["phoneModel"] = Build.MODEL
        params["phoneBrand"] = Build.BRAND
        params["imei"] = DeviceUtil.getImei(YoYoApplication.instance.applicationContext)
        params["channel"] = ChannelHelper.getChannel().toString()
        params["productType"] = ChannelHelper.getProductType().toString()
        params["oaid"] = YoYoApplication.instance.OAID
        params["riskLevel"] = AntiFraudReporter.getRiskLevel().toString()
        // The value is "2" when the stored is_user_agree flag is true and "1" otherwise.
        params["accessPermission"] = if (SpHelper.getBoolean("is_user_agree")) "2" else "1"
        params["smDeviceId"] = AntiFraudReporter.getRealDeviceId()
        params["hasSimCard"] = if (DeviceUtil.hasSimCard(YoYoApplication.instance.applicationContext)) "1" else "0"
        params["isAdbEnable"] = if (DeviceUtil.isAdbEnabled(YoYoApplication.instance.applicationContext)) "1" else "0"
        // attributeSource is sent only when it is positive. Zero or a negative value leaves the
        // key out entirely.
        if (AdConfigManager.getInstance().getAttributeSource() > 0) {
            params["attributeSource"] = AdConfigManager.getInstance().getAttributeSource().toString()
        }
        params["isInstallAlipay"] = if (AdStateHelper.isAlipayInstalled()) "1" else "0"
        params["isInstallTaoBao"] = if (AdStateHelper.isTaobaoInstalled()) "1" else "0"
        // The double-bang throws a NullPointerException if SpHelper returns null. intercept
        // catches that and rethrows it inside an IOException.
        params["blackBox"] = SpHelper.getString("tong_dun_device_id", "")!!

        // TreeMap orders the keys in natural String order, for example accessPermission, then
        // androidId, then androidVersion. This gives the same order on every call, which the
        // HashMap alone does not.
        val sortedParams = TreeMap(params).entries
        val pairParams = StringBuilder()
        for (param in sortedParams) {
            val key = param.key
            val value = param.value
            if (key != null) {
                pairParams.append(key).append("=").append(value).append("&")
            }
        }
        //拼接原有URL参数
        val builder: StringBuilder = if (TextUtils.isEmpty(originParams)) {
            pairParams
        } else {
            pairParams.append(originParams)
        }
        return builder.toString()
    }

    /**
     * Every exception thrown inside this method, including those from buildCommonParams, leaves it
     * as an IOException.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            var request = chain.request()
            val encryptApi = request.header("encryptApi")
            val isEncrypt = TypeUtils.getBoolean(encryptApi)

            if (request.method == "GET") {
                // The builder copies the method and headers, so only the URL changes below. The
                // timestamp passed to buildCommonParams uses integer division: 1700000000999 ms
                // becomes "1700000000".
                val builder = request.newBuilder()
                LogUtils.i("Kestrel", "class = CommonParameterInterceptor,method = intercept old param 1= ${request.url.query}")
                //新的URL参数
                val nParams: String = buildCommonParams(
                    request.url.encodedQuery,
                    (AdConfigManager.getCurrentTimeMillis() / 1000).toString()
                )
                val encodedPath = request.url.encodedPath
                LogUtils.i("Kestrel", "class = CommonParameterInterceptor,method = intercept encodedPath = ${encodedPath}")
                // The new URL drops the original scheme, host and port and keeps only the encoded
                // path. A GET declared against any host is therefore sent to AppConfig.apiBaseUrl,
                // and the original query survives only inside nParams.
                request =
                    builder
                        .url(AppConfig.apiBaseUrl + encodedPath + "?" + nParams)
                        .build()
                LogUtils.i(
                    "Kestrel",
                    "class = CommonParameterInterceptor,method = intercept old param 2= ${request.url.queryParameterNames}"
                )
            } else if ("POST" == request.method) {
                // POST requests are passed on unchanged
            }

            // POST requests reach this line unchanged.
            return chain.proceed(request)
        } catch (t: Throwable) {
            Log.d(" interceptor", " throwable = ${t.message}")
            // An existing IOException is rethrown as it is, and anything else is wrapped, so
            // OkHttp reports the failure as an I/O error.
            throw if (t is IOException) t else IOException(t)
        }
    }

}
