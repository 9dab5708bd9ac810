/*
 * Reads the device identifiers through SystemUtil, and reads the SIM and USB-debugging state from
 * the system services and settings.
 */
package com.peltenia.video.app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.vallaria.yoyoplat.util.SystemUtil

/** Facts about the device that the server's risk checks use. */
object DeviceUtil {

    fun getAndroidId(context: Context): String = SystemUtil.getAndroidId(context)

    fun getImei(context: Context): String = SystemUtil.getRealIMEI(context)

    fun hasSimCard(context: Context): Boolean {
        // A missing telephony service counts as an unknown SIM state.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val state = telephony?.simState ?: TelephonyManager.SIM_STATE_UNKNOWN
        // Only the absent and unknown states give false. Any other state, such as PIN-locked or
        // ready, counts as a card.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN
    }

    /** Whether USB debugging is on. */
    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
