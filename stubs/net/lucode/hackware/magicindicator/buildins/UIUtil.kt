// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator), which the registry does
// not serve: the one helper this app calls.
package net.lucode.hackware.magicindicator.buildins

import android.content.Context

object UIUtil {
    @JvmStatic
    fun dip2px(context: Context, dpValue: Double): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5).toInt()
}
