/*
 * Reads every response body that has a content type as an ApiResponse. It saves the server
 * timestamp, and for certain response codes it opens an activity from the application context. It
 * then passes on a rebuilt copy of the body.
 */
package com.peltenia.video.app.network

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.vallaria.ad.utils.TimeUtils
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.ui.activity.AccountExceptionActivity
import com.peltenia.video.ui.activity.TipExitAppActivity
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 *  token过期拦截器
 */
class TokenOutInterceptor : Interceptor {

    /**
     * This one Gson instance both parses responses and re-serializes respData into UserLoginInfo.
     */
    val gson: Gson by lazy {
        Gson()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes on unchanged, and all checks below run on its response.
        val originalResponse = chain.proceed(chain.request())
        if (null != originalResponse.body) {
            if (null != originalResponse.body!!.contentType()) {
                val contentType=originalResponse.body!!.contentType()
                // string() reads the whole body and closes it, so a new body with the same content
                // type is built to be returned in its place.
                val string=originalResponse.body!!.string()
                val body=ResponseBody.create(contentType,string)
                // A body that is no JSON, such as an error page, is passed on without a code.
                val apiResponse = try { gson.fromJson(string, ApiResponse::class.java) } catch (e: JsonParseException) { null }
                // Only a positive timestamp is saved, so a zero or missing value leaves the stored
                // server time as it is.
                if (apiResponse != null && apiResponse.timeStamp > 0) AdConfigManager.saveServerTime(apiResponse.timeStamp)
                // A null apiResponse or code turns into "null", which matches no branch, so the
                // response passes through with no activity started.
                when (apiResponse?.responseCode.toString()) {
                    "2002" -> { //提示禁用页面
                        val intent =
                            Intent(appContext, AccountExceptionActivity::class.java)
                        // The new-task flag is needed because the activity starts from the
                        // application context rather than from an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        appContext.startActivity(intent)

                    }

                    "2008", "2014" -> { //token 失效
                        val intent =
                            Intent(appContext, TipExitAppActivity::class.java)
                        // Any failure while parsing or formatting is swallowed, so the exit
                        // activity still starts, only without the tip.
                        try {
                            // Only for these two endpoints is respData read as UserLoginInfo, and
                            // its cutOffTime is formatted into the "tips" extra; for any other URL
                            // the activity starts with no extra.
                            if (chain.request().url.toString().contains("/account/bindWx")
                                || chain.request().url.toString().contains("/account/visitorLogin")
                            ) {
                                val userLoginResp: UserLoginInfo =
                                    gson.fromJson(
                                        gson.toJson(apiResponse!!.respData),
                                        UserLoginInfo::class.java
                                    )
                                val dateStr = TimeUtils.getDate(
                                    userLoginResp.cutOffTime,
                                    "yyyy-MM-dd HH:mm:ss"
                                )
                                intent.putExtra("tips", "解封时间：$dateStr")
                            }
                        } catch (e: Exception) {

                        }
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        appContext.startActivity(intent)
                    }
                }
                // The rebuilt body is returned because the original one was consumed above.
                return originalResponse.newBuilder().body(body).build()
            }
        }
        // A response with no body, or with no content type, is returned untouched and never
        // inspected.
        return originalResponse
    }
}
