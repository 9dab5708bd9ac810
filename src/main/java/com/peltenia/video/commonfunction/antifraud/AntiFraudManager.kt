package com.peltenia.video.commonfunction.antifraud

import android.content.Context
import android.content.Intent
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import com.peltenia.video.ui.activity.TipExitAppActivity
import com.peltenia.video.ui.activity.TipWarringActivity
import devicerisk.DeviceRiskStandIn

/**
 * The account's punishments, as the server sends them with its answers.
 */
class AntiFraudManager private constructor() {

    /**
     * Keeps the punish records that came with an answer; an empty list changes nothing. With
     * showTips, the heaviest new record (by its sort) opens its screen: a ban (type 2, the first
     * in the order) signs the user out on the exit page, any other punishment warns. Records
     * already kept open nothing again; those of another account than the one signed in (a late
     * answer to an earlier account) are ignored.
     */
    fun handleRiskPunishRecord(records: List<RiskPunishRecordBean>?, showTips: Boolean) {
        if (records.isNullOrEmpty() || records.any { it.uid.toString() != UserSession.getUid() }) return
        val kept = SpHelper.getObject(KEY_RECORDS, Array<RiskPunishRecordBean>::class.java).orEmpty().map { it.id }
        SpHelper.putList(KEY_RECORDS, records)
        val heaviest = records.filter { it.id !in kept }.minByOrNull { it.sort } ?: return
        if (!showTips) return
        val screen = if (heaviest.type == TYPE_BAN) TipExitAppActivity::class.java else TipWarringActivity::class.java
        val context = YoYoApplication.getAppContext()
        context.startActivity(Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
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
        private const val KEY_RECORDS = "riskPunishRecordBeans"
        private const val TYPE_BAN = 2
        private val instance = AntiFraudManager()

        @JvmStatic
        fun getInstance(): AntiFraudManager = instance
    }
}
