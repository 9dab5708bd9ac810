// Stand-in for JetpackMvvm's navigation helpers (see base/Ktx.kt).
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

private var lastNavTime = 0L

/** Navigates unless another navigation ran less than interval ms ago, so a double tap opens one page. */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now - lastNavTime < interval) return
    lastNavTime = now
    navigate(resId, bundle)
}
