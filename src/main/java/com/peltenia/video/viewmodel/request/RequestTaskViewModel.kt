/*
 * Runs task and sign-in network calls through httpRequestCoroutine and publishes each result into
 * its own LiveData or into the shared appViewModel() state. Callers start a fetch or report method
 * and then observe the LiveData returned by the matching getter. Success callbacks set the values,
 * while most failure callbacks only log. A successful alipaySign chains into fetchAlipaySignTask,
 * which refreshes the sign task and its stored exit-popup preferences. fetchWxAndTask and
 * requestTaskConfig compute totals from the response before publishing it.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.AlipaySignBean
import com.peltenia.video.data.model.bean.CheckInResp
import com.peltenia.video.data.model.bean.CompleteWxTaskBean
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.TaskConfig
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck

class RequestTaskViewModel : BaseViewModel() {
    /**
     * The getters return these MutableLiveData instances directly, so observers share the same
     * objects this class writes to.
     */
    private var taskConfigs = MutableLiveData<List<TaskConfig>>();
    private var cashAmount = MutableLiveData<Double>();
    private var completeWxTaskResult = MutableLiveData<CompleteWxTaskBean>();
    private var alipaySignResult = MutableLiveData<AlipaySignBean>();
    private var checkInResult = MutableLiveData<CheckInResp>()

    fun alipaySign(id: Int) {
        request({ httpRequestCoroutine.alipaySign(id) }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = alipaySign success = $it")
            // The sign response goes into checkInResult, not alipaySignResult. alipaySignResult is
            // filled afterwards by the chained fetchAlipaySignTask call.
            checkInResult.value = it;
            fetchAlipaySignTask()
        }, {
            // Of the failure callbacks here, only this one shows a toast; the others only log.
            ToastUtils.showShort(it.message)
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = reportTask error = ${it.message}")
        }, true)
    }

    fun completeWxTask(taskId: Int) {
        request({ httpRequestCoroutine.completeWxTask(taskId) }, {
            completeWxTaskResult.value = it;
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = completeWxTask success = $it")
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = reportTask error = ${it.message}")
        })
    }

    fun getAlipaySignResult(): MutableLiveData<AlipaySignBean> {
        return alipaySignResult
    }

    fun fetchAlipaySignTask() {
        request({ httpRequestCoroutine.getAlipaySignTask() }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = getAlipaySignTask success = $it")
            alipaySignResult.value = it;
            // The exit popup is enabled only when the server switch is on and isReceived is false.
            // Otherwise the flag is written as false, so an earlier true value is not left in
            // preferences.
            if (it.exitPopupSwitch && !it.isReceived) {
                SpHelper.putBoolean("exitPopupSwitch", true)
                // first daily entry that has not been received yet
                val firstUnreceived = it.dailyDetails?.firstOrNull { !it.isReceived }
                // The stored message is the first unreceived daily entry's copywriting, then its
                // showMoney formatted by MoneyFormatter from a string, then the 元 suffix.
                SpHelper.putString("exitMsg", "${firstUnreceived?.showCopywriting}${MoneyFormatter.format(firstUnreceived?.showMoney.toString())}元")
            } else {
                SpHelper.putBoolean("exitPopupSwitch", false)
            }
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = getAlipaySignTask error = ${it.message}")
        }, true)
    }

    fun getCheckInResult(): MutableLiveData<CheckInResp> {
        return checkInResult
    }

    fun getCompleteWxTaskResult(): MutableLiveData<CompleteWxTaskBean> {
        return completeWxTaskResult;
    }

    fun getTaskConfigs(): MutableLiveData<List<TaskConfig>> {
        return taskConfigs;
    }

    fun getCashAmount(): MutableLiveData<Double> {
        return cashAmount;
    }

    fun fetchWxAndTask() {
        requestNoCheck({ httpRequestCoroutine.getWxAndTask() }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = getWxAndTask success = $it");
            // This status returns before anything is published, so wxAndTaskResult keeps its
            // previous value.
            if (it.respStatus == "2002") {
                return@requestNoCheck
            };
            // Sums reward over the entries with status 2. For example, rewards 0.3 (status 2), 0.5
            // (status 1) and 0.2 (status 2) give noReceiveNum 0.5 and hasNoReceive true.
            var noReceiveNum = 0.0;
            var hasNoReceive = false;
            if (it.respData?.wxExtractConfig != null) {
                val taskConfigList = it.respData.wxExtractConfig;
                taskConfigList
                    .forEach { task ->
                        if (task.status == 2) {//未领取
                            noReceiveNum += task.reward
                            hasNoReceive = true;
                        }
                    }
                // The totals are written onto respData before it is published, so observers of
                // wxAndTaskResult see them. If wxExtractConfig is null, nothing is published.
                it.respData.hasNoReceive = hasNoReceive;
                it.respData.noReceiveNum = noReceiveNum;
                appViewModel().wxAndTaskResult.value = it;
            }
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = reportTask error = ${it.message}")
        })
    }

    fun reportTask(taskId: Int, cashReward: Double) {
        request({ httpRequestCoroutine.reportTask(taskId, cashReward) }, {
            // The same userHaveCashNum updates both this local LiveData and the app-wide
            // currentCash. taskReported is then set to true.
            this.cashAmount.value = it.userHaveCashNum;
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = reportTask success = ${it.userHaveCashNum}")
            appViewModel().currentCash.value = CurrentCashBean(it.userHaveCashNum, true)
            appViewModel().taskReported.value = true;
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = reportTask error = ${it.message}")
        })
    }

    fun requestTaskConfig() {
        request({
            httpRequestCoroutine.getTaskConfig()
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = requestTaskConfig success = $it")
            val taskConfig = it.taskConfig;
            val completedTaskIdSet = it.completedTaskIdSet;
            // Each id in completedTaskIdSet is converted with toInt and matched against task.id to
            // set hasReceived. Every task also receives the response's userRightAnswerDay.
            if (CollectionUtils.isNotEmpty(completedTaskIdSet)) {
                completedTaskIdSet.forEach { taskId ->
                    taskConfig.forEach { task ->
                        if (task.id == taskId.toInt()) {
                            task.hasReceived = true
                        }
                        task.userRightAnswerDay = it.userRightAnswerDay;
                    }
                }
            } else {
                // With no completed ids, this branch still copies userRightAnswerDay onto every
                // task, which the amount check below depends on.
                taskConfig.forEach { task ->
                    task.userRightAnswerDay = it.userRightAnswerDay;
                }
            }
            // Adds showMaximumAmount for each task whose answer threshold is reached and that is
            // not yet received. For example, with userRightAnswerDay 3 and tasks needing 1
            // (received), 3 (amount 2.0) and 5 (amount 8.0), the total is 2.0.
            var amount = 0.0;
            taskConfig.forEach {
                if (it.userRightAnswerDay >= it.receiveAnswerNum && !it.hasReceived) {
                    amount += it.showMaximumAmount
                }
            }
            // The app-wide reward total is set before the task list is published.
            appViewModel().taskRewardAmount.value = amount;
            taskConfigs.value = taskConfig;
        }, {
            LogUtils.i("TaskDebug", "class = RequestTaskViewModel,method = requestTaskConfig error = ${it.message}")
        })
    }
}
