/*
 * Keeps one app-wide loading dialog in a top-level variable. showLoadingDialog reuses that dialog
 * for the same activity and updates its message. For a different activity, it closes the old
 * dialog and builds a new one. Both hide functions close whatever dialog is showing. The file also
 * closes the soft keyboard.
 */
package com.peltenia.video.app.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.yhtl.video.cgnr.R

/** One loading dialog at a time, over the screen that asked for it. */
private var loadingDialog: Dialog? = null

fun showLoadingDialog(activity: Activity, message: String) {
    // A finishing activity gets no dialog, and the current dialog is left as it is.
    if (activity.isFinishing) return
    // A dialog owned by another activity is closed first, so a reused dialog always belongs to the
    // caller. With no dialog, null !== activity, and the dismiss does nothing.
    if (loadingDialog?.ownerActivity !== activity) dismissLoadingDialog()
    val dialog = loadingDialog ?: Dialog(activity).apply {
        setOwnerActivity(activity)
        setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_custom_progress_dialog_view, null))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key closes the dialog; a tap outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // Clears the variable only while it still points at this dialog, so an older dialog that
        // closes late cannot drop a newer one.
        setOnDismissListener { if (loadingDialog === this) loadingDialog = null }
        loadingDialog = this
    }
    dialog.findViewById<TextView>(R.id.loading_tips).text = message
    dialog.show()
}

fun showLoadingDialog(fragment: Fragment, message: String) {
    fragment.activity?.let { showLoadingDialog(it, message) }
}

/** Closes the loading dialog, whichever screen showed it. */
private fun dismissLoadingDialog() {
    loadingDialog?.dismiss()
    // Cleared here as well as in the dismiss listener, so the next show builds a fresh dialog
    // straight away.
    loadingDialog = null
}

/**
 * The argument is not used.
 */
fun hideLoadingDialog(activity: Activity) = dismissLoadingDialog()

fun hideLoadingDialog(fragment: Fragment) = dismissLoadingDialog()

/** Closes the soft keyboard if it is open over the activity. */
fun hideKeyboard(activity: Activity?) {
    // With no focused view there is no window token to close the keyboard from, so the function
    // returns.
    val view = activity?.currentFocus ?: return
    val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    input.hideSoftInputFromWindow(view.windowToken, 0)
}
