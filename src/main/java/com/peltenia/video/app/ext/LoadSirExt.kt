/*
 * Registers a view with LoadSir and switches it between the loading, empty, error and content
 * states, using the callbacks that YoYoApplication set up as defaults.
 */
package com.peltenia.video.app.ext

import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.peltenia.video.app.weight.loadCallBack.EmptyCallback
import com.peltenia.video.app.weight.loadCallBack.ErrorCallback
import com.peltenia.video.app.weight.loadCallBack.LoadingCallback
import com.yhtl.video.cgnr.R

/** Wraps the view in LoadSir's states, showing its content; a tap on the empty or error state calls onRetry. */
fun initLoadService(view: View, onRetry: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(view) { onRetry() }

/**
 * Same as initLoadService, with the receiver as the wrapped view.
 */
fun View.bindLoadSir(onRetry: () -> Unit): LoadService<Any> = initLoadService(this, onRetry)

fun LoadService<*>.showLoading() = showCallback(LoadingCallback::class.java)

fun LoadService<*>.showEmpty() = showCallback(EmptyCallback::class.java)

/**
 * The default empty message leaves the error view's text as it already is.
 */
fun LoadService<*>.showError(message: String = "") {
    if (message.isNotEmpty()) {
        // setCallBack changes the error view before showCallback brings it forward, so the message
        // is in place when it appears.
        setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<TextView>(R.id.error_text).text = message }
    }
    showCallback(ErrorCallback::class.java)
}
