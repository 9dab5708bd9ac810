// Stand-in for LoadSir (com.kingja.loadsir), which the registry does not serve: written from this
// app's calls. A page state (loading, empty, error...) with its own layout; a tap on it asks for a
// reload unless onReloadEvent takes the tap.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class Callback {

    fun interface OnReloadListener {
        fun onReload(view: View)
    }

    private var rootView: View? = null

    protected abstract fun onCreateView(): Int

    /** True when the state handles the tap itself, so no reload is asked for. */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false

    internal open fun getRootView(context: Context, onReload: OnReloadListener?): View =
        rootView ?: LayoutInflater.from(context).inflate(onCreateView(), null).also { view ->
            view.setOnClickListener { if (!onReloadEvent(context, view)) onReload?.onReload(view) }
            rootView = view
        }
}

/** The page's own content. */
class SuccessCallback : Callback() {
    internal lateinit var content: View

    override fun onCreateView() = 0

    override fun getRootView(context: Context, onReload: OnReloadListener?) = content
}
