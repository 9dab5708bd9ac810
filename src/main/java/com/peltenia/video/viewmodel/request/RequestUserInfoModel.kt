/*
 * Runs the account and withdrawal network calls through the request helper inherited from
 * BaseViewModel, and turns each response into LiveData or cached preferences. Some methods create
 * and return a fresh LiveData for one call, so callers must observe the returned object. Others
 * push into the shared userInfo and extractRecordState fields, so every observer of those fields
 * sees every call's result. requestUserAccountInfo also updates the app-wide cash LiveData and
 * several SpHelper keys before posting userInfo.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.commonfunction.attribution.AttributionHelper
import com.peltenia.video.data.model.bean.AliSignBean
import com.peltenia.video.data.model.bean.CommonUserInfo
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.ExtractBean
import com.peltenia.video.data.model.bean.WithdrawalResult
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestUserInfoModel : BaseViewModel() {

    /**
     * Set only by a successful requestUserAccountInfo; a failed fetch leaves the previous value in
     * place.
     */
    val userInfo = MutableLiveData<CommonUserInfo>()

    /**
     * Receives one state per requestExtractRecord call, on success and on failure, each carrying
     * the caller's isRefresh flag unchanged.
     */
    val extractRecordState = MutableLiveData<ListDataUiState<ExtractBean.RecordBean>>()

    fun requestAliSignature(): MutableLiveData<AliSignBean> {
        // A new LiveData is created for each call, so results from earlier calls never reach it;
        // on failure it gets no value at all, and the user sees only the toast.
        val aliSignResponse = MutableLiveData<AliSignBean>()
        request(
            { httpRequestCoroutine.aliSignature() },
            {
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = aliSignature success =  $it"
                )
                aliSignResponse.value = it
            },
            {
                ToastUtils.showShort(it.message)
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = aliSignature Exception = ${it.message}"
                )
            }
        )

        return aliSignResponse
    }

    fun requestExtractRecord(pageNum: Int, isRefresh: Boolean) {
        request(
            { httpRequestCoroutine.getExtractRecord(pageNum, 10) },
            {
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = getExtractRecord success =  $it"
                )
                // hasMore is always true, so this never signals the last page. Pages are fixed
                // at 10 records.
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    hasMore = true,
                    listData = it.extractRecord
                )
                extractRecordState.value = state
            },
            {
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = getExtractRecord Exception = ${it.message}"
                )
                // On failure the state carries an empty list and the server's errorMsg, so an
                // observer gets a list and an error text rather than null.
                val state = ListDataUiState<ExtractBean.RecordBean>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                extractRecordState.value = state
            }
        )
    }

    fun requestUserAccountInfo() {
        // Account info is only fetched once the user has logged in via WeChat
        if (!SpHelper.getBoolean("wx_login_status")) return
        request(
            { httpRequestCoroutine.getUserAccountInfo() },
            {
                LogUtils.i(
                    "Brenner",
                    "class = RequestUserInfoModel,method = getUserAccountInfo success =  $it"
                )
                // The cash balance goes through the shared appViewModel, so screens outside this
                // ViewModel see it too.
                appViewModel.cashLiveData().value =
                    CurrentCashBean(it.userHaveCashNum, true)
                // Only wxStatus 1 counts as bound; 0 or any other value stores false.
                SpHelper.putBoolean("is_bind_wx", it.wxStatus == 1)
                SpHelper.putInt("user_has_score_number", it.userHaveScoreNum)
                SpHelper.putString("aliPayUserId", it.aliPayUserId)
                SpHelper.putInt("adVideoCount", it.adVideoCount)
                // The preference writes above run before userInfo is set, so any code that reads
                // those keys when userInfo changes already sees the new values.
                userInfo.value = it
            },
            {
                LogUtils.i(
                    "Brenner",
                    "class = RequestUserInfoModel,method = getUserAccountInfo Exception = ${it.message}"
                )
            }
        )
    }


    fun requestUserWithdrawal(
        amount: Double,
        type: Int,
        payType: Int,
        configId: Int = 0
    ): MutableLiveData<WithdrawalResult> {
        // As in requestAliSignature, each call gets its own LiveData.
        val userWithdrawalResponse = MutableLiveData<WithdrawalResult>()
        request(
            {
                httpRequestCoroutine.userWithdrawal(
                    amount,
                    type,
                    payType,
                    configId
                )
            },
            {
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = userWithdrawal success =  $it"
                )
                // Every success is reported with errCode "2000" and the server's cutOffTime, so
                // observers can tell it apart from the 2018 case below.
                userWithdrawalResponse.value = WithdrawalResult(
                    cutOffTime = it.cutOffTime,
                    errCode = "2000"
                )
                // The attribution event is sent only when type is 1; other withdrawal types
                // succeed without reporting.
                if (type == 1) {
                    AttributionHelper.reportEvent(YoYoApplication.getAppContext(), 100119, true)
                }
            },
            {
                // The toast appears for every failure, including 2018, before any value is posted.
                ToastUtils.showShort(it.message)
                // Only the 2018 refusal (too few right answers) is posted, with cutOffTime 0, for
                // the callers' own dialog; any other failure ends with the server's message.
                if (it.errCode.toString() == "2018") userWithdrawalResponse.value = WithdrawalResult(
                    cutOffTime = 0L,
                    errCode = it.errCode.toString()
                )
                LogUtils.i(
                    "Harlow",
                    "class = RequestHomeViewModel,method = userWithdrawal Exception = ${it.message}"
                )
            }
        )
        return userWithdrawalResponse
    }
}
