/*
 * Loads the withdrawal configuration, but only when a login flag in SpHelper is set. It marks the
 * tiers the new user has already used as received and selects the first tier not yet received. It
 * then appends pending or completed withdrawal records as extra rows and publishes the merged list
 * and the explanation text through LiveData. Failures are only logged.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.ExtractConfig
import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {
    /**
     * Holds the config tiers first and the record rows after them, and is set only on success.
     */
    var extractConfigs: MutableLiveData<List<ExtractConfig>> = MutableLiveData()
        private set

    var explainText: MutableLiveData<String> = MutableLiveData()
        private set


    fun requestMineWithdrawConfig() {
        // Without the flag no request is sent and both LiveData keep their previous values.
        if (!SpHelper.getBoolean("wx_login_status")) {
            return
        }
        request(
            { httpRequestCoroutine.getMineWithdrawConfig() },
            { it: MineWithdrawBean ->
                LogUtils.i(
                    "Pengphy",
                    "class = RequestTaskViewModel,method = RequestMineViewModel success = ${it}"
                )
                SpHelper.put("current_withdraw_money", it.extractConfig?.map { money -> money.money })

                // 设置已领取
                it.newUserUsedExtract.forEach { config ->
                    val tempConfig = it.extractConfig?.firstOrNull { c -> c.id == config.toInt() }
                    tempConfig?.received = true  //如果id在newUserUsedExtract里面找到了就被赋值为true
                }
                // 剩余未领取
                val list = it.extractConfig!!.filter { c -> !c.received }
                // Null when every config is already received or the list is empty: none is selected.
                val selectConfigId = list.firstOrNull()?.id
                // Tiers with ids 1, 2 and 3, where 1 is received, select id 2.
                it.extractConfig?.firstOrNull { c -> c.id == selectConfigId }?.selected = true
                val listResult = mutableListOf<ExtractConfig>()
                listResult.addAll(it.extractConfig!!) //将it.extractconfig的内容都添加到listResult中

                it.extractRecord?.let { extract ->
                    extract.forEach { record ->
                        if (record.status != 3 && record.status != 5) {
                            val config = ExtractConfig(
                                0, 0, 0, record.money, 2, 0.0, 0.0, 0, 0,
                                if (record.status == 2) "待审核" else "已提现", "", 0,
                                record.id.toInt(), true, false
                            )
                            listResult.add(config)//添加提现记录
                        }
                    }
                }

                extractConfigs.value = listResult
                explainText.value = it.extractExplainText
                // The stored tiers already carry the received and selected flags set above.
                SpHelper.put("current_withdraw_config", it.extractConfig)

            },
            {
                // On error neither LiveData is touched.
                LogUtils.i(
                    "Pengphy",
                    "class = RequestTaskViewModel,method = RequestMineViewModel error = ${it.message}"
                )

            }
        )
    }
}
