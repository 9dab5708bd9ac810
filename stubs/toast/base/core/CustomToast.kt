// Stand-in for the toast library that this app imports as toast.base.core.CustomToast, which the
// registry does not serve: the same job as Toaster (com/hjq/toast/Toaster.kt), under the names that
// ToastHelper calls.
package toast.base.core

import com.hjq.toast.Toaster

object CustomToast {

    fun setGravity(gravity: Int) = Toaster.setGravity(gravity)

    fun setLayout(layoutId: Int) = Toaster.setView(layoutId)

    fun show(text: CharSequence?) = Toaster.show(text)
}
