package com.peltenia.video.commonfunction.antifraud

import android.content.Context
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import devicerisk.DeviceRiskStandIn

/**
 * What the device-risk service said of this device at its last check.
 */
object AntiFraudReporter {

    /** The device's risk level; "0" until a check has run. */
    fun getRiskLevel(): String = SpHelper.getString("sm_risk_level") ?: "0"

    /** The id that the risk service gave the device; empty until a check has run. */
    fun getRealDeviceId(): String = SpHelper.getString("sm_device_id").orEmpty()

    /** Asks the device-risk service about this device and keeps what it says for the requests. */
    fun check() {
        DeviceRiskStandIn.query(YoYoApplication.getAppContext()) { deviceId, riskLevel ->
            SpHelper.putString("sm_device_id", deviceId)
            SpHelper.putString("sm_risk_level", riskLevel)
        }
    }

    /**
     * Tells the device-risk service of a sign-up or login (type, how, for the account uid); the
     * device's answer is kept as after a check.
     */
    fun report(context: Context, keep: Boolean, type: String, subType: String, extra: String, uid: String) {
        DeviceRiskStandIn.query(context, "$type/$subType/$extra/$uid") { deviceId, riskLevel ->
            if (!keep) return@query
            SpHelper.putString("sm_device_id", deviceId)
            SpHelper.putString("sm_risk_level", riskLevel)
        }
    }
}
