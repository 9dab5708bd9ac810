// Stand-in for the toast library that this app imports as toast.lib.util.ToastHelper, which the
// registry does not serve: the same job as Toaster (com/hjq/toast/Toaster.kt), under these names.
package toast.lib.util

import com.hjq.toast.Toaster

object ToastHelper {

    fun setView(layoutId: Int) = Toaster.setView(layoutId)

    fun setGravity(gravity: Int) = Toaster.setGravity(gravity)

    fun show(text: CharSequence?) = Toaster.show(text)
}
