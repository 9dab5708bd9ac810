package com.peltenia.video.commonfunction.antifraud

import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.RiskPunishRecordBean

/**
 * The account's punishments, as the server sends them with its answers.
 */
class AntiFraudManager private constructor() {

    /** Keeps the punish records that came with an answer; an empty list changes nothing. */
    fun handleRiskPunishRecord(records: List<RiskPunishRecordBean>?, showTips: Boolean) {
        if (records.isNullOrEmpty()) return
        SpHelper.putList("riskPunishRecordBeans", records)
    }

    companion object {
        private val instance = AntiFraudManager()

        @JvmStatic
        fun getInstance(): AntiFraudManager = instance
    }
}
