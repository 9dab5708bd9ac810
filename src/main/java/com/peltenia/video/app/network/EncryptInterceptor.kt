/*
 * Rewrites GET requests so they carry a sign parameter built from the original query, and turns
 * each 200 response body back into JSON text before the caller sees it. On the way out, getSign
 * hands the encoded query to NativeLib.e and the URL is rebuilt around the result. On the way
 * back, the body text goes through DataCompressor.uncompress, a character swap and NativeLib.d,
 * and is then wrapped as an application/json body. Responses with any other status pass through
 * unchanged, and every failure is rethrown as an IOException.
 */
package com.peltenia.video.app.network

import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.vallaria.common.utils.TypeUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.compress.DataCompressor
import com.peltenia.video.config.AppConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class EncryptInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            LogUtils.i("AppTrace", "EncryptInterceptor intercept")
            var request = chain.request()
            TypeUtils.getBoolean(request.header("encryptApi"))

            //取出返回结果
            var jsonString: String?
            val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

            val method = request.method
            if ("GET" == method) {
                val builder = request.newBuilder()
                LogUtils.i("AppTrace", "class = EncryptInterceptor,method = EncryptInterceptor old param 1= " + request.url.query)
                // The whole encoded query is the input here, and a request with no query passes
                // null. After the rewrite the original parameters are gone, and only sign and
                // cryptVersion remain in the URL.
                val sign = getSign(request.url.encodedQuery)
                val encodedPath = request.url.encodedPath
                LogUtils.i("AppTrace", "class = EncryptInterceptor,method = intercept encodedPath = $encodedPath")
                // The API base setting replaces the request's own scheme, host and port.
                val url = AppConfig.apiBaseUrl + encodedPath + "?sign=" + sign + "&cryptVersion=1"
                request = builder.url(url).build()
                LogUtils.i("AppTrace", "class = EncryptInterceptor,method = EncryptInterceptor old param 2= " + request.url.query)
                LogUtils.i("AppTrace", "class = EncryptInterceptor,method = EncryptInterceptor parameter = " + request.url.query)
            } else if ("POST" == method) {
            }
            var response = chain.proceed(request)
            // Only status 200 is rewritten; a 404 or 500 keeps its original body for the caller to
            // handle.
            if (response.code == 200) {
                //请求成功，取数据解码
                val responseBody = response.body
                jsonString = null
                // string() reads the whole body into memory and consumes it, so the body has to be
                // replaced below instead of being passed on.
                val encodeString = responseBody?.string()

                LogUtils.i("AppTrace", "url = " + request.url)

                //解码
                if(encodeString !=null){
                    try {
                        jsonString = DataCompressor.uncompress(encodeString);
                        if (jsonString != null) {
                            // Every '+' becomes '-' and every '/' becomes '_' before NativeLib.d
                            // sees the text; the plus is escaped because a bare + is a regex
                            // quantifier.
                            jsonString = jsonString.replace("\\+".toRegex(), "-").replace("/".toRegex(), "_")

                            // The value returned here replaces the text; if it is null, the !!
                            // below fails the call in the same way as an empty body.
                            jsonString = NativeLib.d(YoYoApplication.getInstance().applicationContext, jsonString, 1)
                        }else{
                            Log.d("AppTrace", "EncryptInterceptor uncompressData is null")
                        }
                    } catch (e: Exception) {
                        Log.e("AppTrace", "EncryptInterceptor compressData Exception "+e )
                    }
                }

                responseBody?.close()
                // jsonString is still null when the body was empty or decoding threw; the !! then
                // throws and the outer catch fails the call.
                val decodedBody = ResponseBody.create(jsonMediaType, jsonString!!)
                response = response.newBuilder().body(decodedBody).build()
                response.close()
            }
            return response
        } catch (throwable: Throwable) {
            Log.d(" interceptor", " throwable = " + throwable.message)
            // OkHttp reports IOExceptions to the caller as a failed call, so other throwables,
            // including the NullPointerException from !!, are wrapped rather than escaping
            // unchecked.
            throw if (throwable is IOException) throwable else IOException(throwable)
        }
    }

    /**
     * Logs the query before and after NativeLib.e and passes the application context and the value
     * 1, as the NativeLib.d call does.
     */
    private fun getSign(paramStr: String?): String? {
        LogUtils.i("AppTrace", "class = EncryptInterceptor,method = getSign pre = $paramStr")
        val result = NativeLib.e(YoYoApplication.getInstance().applicationContext, paramStr, 1)
        LogUtils.i("AppTrace", "class = EncryptInterceptor,method = getSign after = $result")
        return result
    }
}
