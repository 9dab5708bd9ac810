// Stand-in for the third-party device-risk service, which is not rebuilt here: it names the device
// with an id kept for the install, and rates it risky ("1") while USB debugging is on, else "0".
// An event (a sign-up or login) is rated the same way.
package devicerisk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.util.UUID

object DeviceRiskStandIn {
    private val main = Handler(Looper.getMainLooper())

    fun query(context: Context, event: String? = null, onResult: (deviceId: String, riskLevel: String) -> Unit) {
        val prefs = context.getSharedPreferences("device_risk_stand_in", Context.MODE_PRIVATE)
        val deviceId = prefs.getString("id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("id", it).apply() }
        val adb = Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
        main.post { onResult(deviceId, if (adb) "1" else "0") }
    }
}
