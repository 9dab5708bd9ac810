// Stand-in for Toaster (com.hjq.toast), which the registry does not serve: written from this app's
// calls. Shows a toast on the main thread, in the layout and at the gravity last set; a layout shows
// the text in its view with the id android:id/message.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object Toaster {

    private lateinit var application: Application
    private val main = Handler(Looper.getMainLooper())
    private var layoutId = 0
    private var gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun setView(layoutId: Int) {
        this.layoutId = layoutId
    }

    @JvmStatic
    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val layout = layoutId
        val where = gravity
        main.post {
            val toast = if (layout == 0) {
                Toast.makeText(application, text, Toast.LENGTH_SHORT)
            } else {
                Toast(application).apply {
                    @Suppress("DEPRECATION")
                    view = LayoutInflater.from(application).inflate(layout, null).also {
                        it.findViewById<TextView>(android.R.id.message)?.text = text
                    }
                    duration = Toast.LENGTH_SHORT
                }
            }
            toast.setGravity(where, 0, 0)
            toast.show()
        }
    }
}
