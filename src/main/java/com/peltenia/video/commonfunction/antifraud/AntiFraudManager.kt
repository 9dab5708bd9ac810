package com.peltenia.video.commonfunction.antifraud

import android.content.Context
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import devicerisk.DeviceRiskStandIn

/**
 * The account's punishments, as the server sends them with its answers.
 */
class AntiFraudManager private constructor() {

    /** Keeps the punish records that came with an answer; an empty list changes nothing. */
    fun handleRiskPunishRecord(records: List<RiskPunishRecordBean>?, showTips: Boolean) {
        if (records.isNullOrEmpty()) return
        SpHelper.putList("riskPunishRecordBeans", records)
    }

    interface VerifyListener {
        fun onSuccess()

        fun onFailed()
    }

    /**
     * Asks the device-risk service about this device; a device it rates risky (a level above 0)
     * fails. The answer is kept for the requests either way.
     */
    fun verify(context: Context, keep: Boolean, listener: VerifyListener) {
        DeviceRiskStandIn.query(context) { deviceId, riskLevel ->
            if (keep) {
                SpHelper.putString("sm_device_id", deviceId)
                SpHelper.putString("sm_risk_level", riskLevel)
            }
            if (riskLevel == "0") listener.onSuccess() else listener.onFailed()
        }
    }

    companion object {
        private val instance = AntiFraudManager()

        @JvmStatic
        fun getInstance(): AntiFraudManager = instance
    }
}
