/*
 * Exchanges login and account-binding codes with the server through the base view model's request
 * helper, and on success writes the returned account (profile, level, token, uuid) into SpHelper
 * storage before announcing it to observers. The two bind calls first check, when the user is
 * already logged in, that the server returned the same account id as the one stored locally, and
 * stop there if not. Login and visitor login publish a placeholder user when the request fails, so
 * screens waiting on userInfo still move on. Screens learn results by observing the LiveData
 * fields, or through a LoginCallback for visitor login.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.getAppViewModel
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.LoginUserInfoVo
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.hjq.toast.Toaster
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * Each request call runs the suspend block first, then exactly one of the success or failure
 * lambdas; this class assumes both lambdas run on the main thread, since they assign LiveData with
 * value rather than postValue.
 */
class RequestLoginViewModel : BaseViewModel() {

    //请求结果 用户信息
    val userInfo = MutableLiveData<LoginUserInfoVo>()

    /**
     * Only ever set to 1 or 2 by bindAlipay, echoing back the type the caller passed in.
     */
    val bindType: MutableLiveData<Int> = MutableLiveData()

    //提现-绑定微信
    val withdrawalBound: MutableLiveData<Boolean> = MutableLiveData()


    fun bindAlipay(code: String, type: Int) {
        request({
            httpRequestCoroutine.bindAlipay(code)
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login success $it")
            //已登录时，绑定返回的账号必须与本地保存的账号一致
            if (AppConfig.isLoggedIn()) {
                // Compares ids as strings: a stored uuid "42" and a returned id 42 give "42" ==
                // "42", so execution continues. A null returned id counts as a mismatch whenever
                // the stored value is not null.
                if (!it.userInfoVo?.id?.toString().equals(SpHelper.getString("uuid"))) {
                    Toaster.show("\u652f\u4ed8\u5b9d\u5df2\u7ed1\u5b9a\u5176\u4ed6\u8d26\u53f7")
                    return@request
                }
            }
            SpHelper.putBoolean("is_bind_alipay", true)
            // A type other than 1 or 2 leaves bindType unchanged, yet the account data below is
            // still saved.
            when (type) {
                1 -> bindType.value = 1
                2 -> bindType.value = 2
            }
            SpHelper.putObject("wx_login_info", it.userInfoVo)
            SpHelper.putInt("wx_degree", it.userLevel)
            SpHelper.putString("token", it.userInfoVo?.token)
            // If the id is null, the safe call yields null and toString() stores the text "null".
            SpHelper.putString("uuid", it.userInfoVo?.id.toString())
            // Bind results go to the app-wide view model, not to userInfo, so only observers of
            // getUserLoginInfo() see them.
            getAppViewModel().getUserLoginInfo().value = it
            EventReporter.reportEvent("report_launch_login_success")
        }, {
            Toaster.show(it.message)
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login failed ${it.message}")
        })
    }

    fun bindWx(code: String, isWithdrawal: Boolean) {
        request({
            httpRequestCoroutine.bindWx(code)
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login success $it")
            //已登录时，绑定返回的账号必须与本地保存的账号一致
            if (AppConfig.isLoggedIn()) {
                if (!it.userInfoVo?.id?.toString().equals(SpHelper.getString("uuid"))) {
                    Toaster.show("\u5fae\u4fe1\u5df2\u7ed1\u5b9a\u5176\u4ed6\u8d26\u53f7")
                    return@request
                }
            }
            SpHelper.putBoolean("is_bind_wx", true)

            // withdrawalBound is set only on the withdrawal path; other binds leave it untouched.
            if (isWithdrawal) {
                withdrawalBound.value = true
            }

            SpHelper.putObject("wx_login_info", it.userInfoVo)
            SpHelper.putInt("wx_degree", it.userLevel)
            SpHelper.putString("token", it.userInfoVo?.token)
            SpHelper.putString("uuid", it.userInfoVo?.id.toString())
            getAppViewModel().getUserLoginInfo().value = it
            EventReporter.reportEvent("report_launch_login_success")
        }, {
            Toaster.show(it.message)
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login failed ${it.message}")
        })
    }

    fun login(code: String) {
        request({
            httpRequestCoroutine.login(code)
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login success $it")
            SpHelper.putBoolean("wx_login_status", true)
            SpHelper.putObject("wx_login_info", it.userInfoVo)
            SpHelper.putInt("wx_degree", it.userLevel)
            SpHelper.putString("token", it.userInfoVo?.token)
            SpHelper.putString("uuid", it.userInfoVo?.id.toString())
            // Unlike the bind calls, login does no uuid check and publishes the result on this
            // view model's own userInfo.
            userInfo.value = it.userInfoVo
            EventReporter.reportEvent("report_launch_login_success")
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login failed ${it.message}")
            // Builds a filler user with id 0 and empty fields, so observers receive a non-null
            // value even when the request failed.
            var vo = LoginUserInfoVo()

            vo.account = ""
            vo.createTime = ""
            vo.currentAppVersion = ""
            vo.currentChannel = ""
            vo.currentImei = ""
            vo.currentIp = ""
            vo.email = ""
            vo.headImageUrl = "unknow"
            vo.id = 0
            vo.nickName = "\u672a\u77e5\u7528\u6237"
            vo.password = ""
            vo.phone = ""
            vo.phoneCode = ""
            vo.registerAppVersion = ""
            vo.registerChannel = ""
            vo.registerImei = ""
            vo.registerIp = ""
            vo.salt = ""
            vo.state = ""
            vo.token = "adfa"
            vo.updateTime = ""

            userInfo.value = vo//保持流程怎能通过  虽然连服务器失败，游客登录要顺利

            // Failure reporting is wrapped so that an exception thrown by the reporter cannot
            // escape the failure lambda.
            try{
                var tempMap = HashMap<String, String>()
                tempMap.put("fail_message", it.message.toString())
                EventReporter.reportEventWithParams("report_launch_login_failed",tempMap)
            }catch (err: Throwable){

            }
        })
    }


/**
 * Lets callers of visitorLogin receive the outcome directly instead of observing userInfo.
 */
interface LoginCallback {
    fun onSuccess(userInfo: LoginUserInfoVo?)
    fun onFailure(message:String?)
}

    fun visitorLoginWithoutListener(){
        visitorLogin(null)
    }

    /**
     * With a listener, results go only to that listener and userInfo is left unchanged. With a
     * null listener, both success and failure are published on userInfo, as login does.
     */
    fun visitorLogin(listener: LoginCallback?) {
        request({
            httpRequestCoroutine.visitorLogin()
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login success $it")
            SpHelper.putBoolean("wx_login_status", true)
            SpHelper.putObject("wx_login_info", it.userInfoVo)
            SpHelper.putInt("wx_degree", it.userLevel)
            SpHelper.putString("token", it.userInfoVo?.token)
            SpHelper.putString("uuid", it.userInfoVo?.id.toString())

            // Storage writes above happen in both cases, so the saved token is updated even when a
            // listener takes the result.
            if (listener!=null){
                listener.onSuccess(it.userInfoVo)
            }else{
                userInfo.value = it.userInfoVo
            }
        }, {
            LogUtils.i("Pengphy", "class = RequestLoginViewModel,method = login failed ${it.message}")
            var vo = LoginUserInfoVo()

            vo.account = ""
            vo.createTime = ""
            vo.currentAppVersion = ""
            vo.currentChannel = ""
            vo.currentImei = ""
            vo.currentIp = ""
            vo.email = ""
            vo.headImageUrl = "unknow"
            vo.id = 0
            vo.nickName = "\u672a\u77e5\u7528\u6237"
            vo.password = ""
            vo.phone = ""
            vo.phoneCode = ""
            vo.registerAppVersion = ""
            vo.registerChannel = ""
            vo.registerImei = ""
            vo.registerIp = ""
            vo.salt = ""
            vo.state = ""
            vo.token = "adfa"
            vo.updateTime = ""

            // The listener gets an empty message, not the error text, which goes only to the log
            // and the failure event below.
            if (listener!=null){
                listener.onFailure("")
            }else{
                userInfo.value = vo//保持流程怎能通过  虽然连服务器失败，游客登录要顺利
            }
            try{
                var tempMap = HashMap<String, String>()
                tempMap.put("fail_message", it.message.toString())
                EventReporter.reportEventWithParams("report_launch_login_failed",tempMap)
            }catch (err: Throwable){

            }
        })
    }

}
