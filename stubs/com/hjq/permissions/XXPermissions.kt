// Stand-in for XXPermissions (com.hjq.permissions), which the registry does not serve: written from
// this app's calls. Asks the system for the permissions not yet granted, through a headless fragment,
// and reports the granted and the denied ones.
package com.hjq.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** doNotAskAgain: the system will not ask the user again for at least one of them. */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

object Permission {
    object Group {
        @JvmField
        val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

class XXPermissions private constructor(private val fragment: Fragment) {

    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply { permissions += names.filter { it !in permissions } }

    /**
     * Unlike XXPermissions, which in debug builds throws when a requested permission is not
     * declared in the manifest, this stub makes no such check and just asks the system.
     */
    fun request(callback: OnPermissionCallback) {
        val activity = fragment.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted(permissions.toList(), true)
            return
        }
        val requester = PermissionFragment()
        requester.asked = permissions.toList()
        requester.callback = callback
        activity.supportFragmentManager.beginTransaction().add(requester, null).commitAllowingStateLoss()
    }

    class PermissionFragment : Fragment() {
        internal var asked: List<String> = emptyList()
        internal var callback: OnPermissionCallback? = null

        override fun onStart() {
            super.onStart()
            if (asked.isEmpty()) return
            @Suppress("DEPRECATION")
            requestPermissions(asked.toTypedArray(), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, names: Array<String>, results: IntArray) {
            val granted = names.filterIndexed { i, _ -> results[i] == PackageManager.PERMISSION_GRANTED }
            val denied = names.filter { it !in granted }
            val callback = callback
            asked = emptyList()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (callback == null) return
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            @Suppress("DEPRECATION")
            if (denied.isNotEmpty()) callback.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5050

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment)
    }
}
