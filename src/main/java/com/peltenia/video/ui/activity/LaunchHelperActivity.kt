/*
 * Acts as a pass-through entry point. Any Intent that reaches it, at creation or as a new intent,
 * has its data Uri handed to LaunchHelper's deep-link handler with the application context, and
 * then the activity finishes itself. A touch also finishes it.
 */
package com.peltenia.video.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.vallaria.common.interfaces.NoDisplayActivity
import com.peltenia.video.compress.LaunchHelper

class LaunchHelperActivity : AppCompatActivity(), NoDisplayActivity {

    private val tag = "LaunchHelperActivity"

    private fun startActivityByIntent(intent: Intent?) {
        LogUtils.i(tag, "startActivityByIntent intent = $intent")
        try {
            intent?.let {
                val uri: Uri? = it.data
                // A null Uri is still passed on, and an exception from the handler is only logged,
                // so finish() runs either way.
                LaunchHelper.instance.handleDeepLink(applicationContext, uri)
            }
        } catch (e: Exception) {
            LogUtils.i(tag, "startActivityByIntent Exception = $e")
        }

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(tag, "onCreate")

        startActivityByIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.i(tag, "onNewIntent")
        startActivityByIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }
}
