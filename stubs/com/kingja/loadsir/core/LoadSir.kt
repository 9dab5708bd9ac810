// Stand-in for LoadSir (com.kingja.loadsir; see callback/Callback.kt): the app registers its page
// states once; register() wraps a view so that any registered state can be shown in its place.
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadSir private constructor(
    private val callbacks: List<Class<out Callback>>,
    private val defaultCallback: Class<out Callback>?
) {

    fun register(target: View, onReloadListener: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(target, callbacks, defaultCallback, onReloadListener)

    class Builder internal constructor() {
        private val callbacks = mutableListOf<Class<out Callback>>()
        private var defaultCallback: Class<out Callback>? = null

        // This stub keeps only the callback's class and later builds each state through its
        // no-argument constructor, unlike LoadSir, which keeps the passed instance and copies it
        // for each register, so anything set on that instance is lost here.
        fun addCallback(callback: Callback) = apply { callbacks += callback.javaClass }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(callbacks.toList(), defaultCallback)
        }
    }

    companion object {
        private var default = LoadSir(emptyList(), null)

        @JvmStatic
        fun beginBuilder() = Builder()

        @JvmStatic
        fun getDefault() = default
    }
}

class LoadService<T> internal constructor(
    target: View,
    callbacks: List<Class<out Callback>>,
    defaultCallback: Class<out Callback>?,
    private val onReloadListener: Callback.OnReloadListener?
) {
    /** Takes the target's place in its parent and shows one state at a time. */
    val loadLayout = FrameLayout(target.context)
    private val states = LinkedHashMap<Class<out Callback>, Callback>()
    var currentCallback: Class<out Callback> = SuccessCallback::class.java
        private set

    init {
        states[SuccessCallback::class.java] = SuccessCallback().also { it.content = target }
        callbacks.forEach { states[it] = it.getDeclaredConstructor().newInstance() }
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            parent.addView(loadLayout, index, params)
        }
        showCallback(defaultCallback ?: SuccessCallback::class.java)
    }

    fun showSuccess() = showCallback(SuccessCallback::class.java)

    /** Lets the caller change a state's view, such as its message, before or while it shows. */
    fun setCallBack(callback: Class<out Callback>, transport: (android.content.Context, View) -> Unit) = apply {
        val state = states[callback] ?: throw IllegalArgumentException("${callback.name} is not registered")
        transport(loadLayout.context, state.getRootView(loadLayout.context, onReloadListener))
    }

    fun showCallback(callback: Class<out Callback>) {
        val state = states[callback] ?: throw IllegalArgumentException("${callback.name} is not registered")
        currentCallback = callback
        loadLayout.removeAllViews()
        loadLayout.addView(state.getRootView(loadLayout.context, onReloadListener), ViewGroup.LayoutParams(-1, -1))
    }
}
