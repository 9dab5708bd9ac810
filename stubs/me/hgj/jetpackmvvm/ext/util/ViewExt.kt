// Stand-in for JetpackMvvm's view and context helpers (see base/Ktx.kt).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.os.Vibrator
import android.view.View

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { it?.setOnClickListener { view -> onClick(view) } }
}

private var lastClickTime = 0L

/** One clock for all views: a tap on any of them inside interval ms of the last one is dropped. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach {
        it?.setOnClickListener { view ->
            val now = System.currentTimeMillis()
            if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
            lastClickTime = now
            onClick(view)
        }
    }
}

fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

val Context.vibrator: Vibrator?
    get() = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
