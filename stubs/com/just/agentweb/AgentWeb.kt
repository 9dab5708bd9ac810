// Stand-in for AgentWeb (com.just.agentweb), which the registry does not serve: written from this
// app's calls, over android.webkit.WebView. The web page fills the given parent, with a thin
// progress bar on top while a page loads; links open in the same view.
package com.just.agentweb

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

class AgentWeb private constructor(val webCreator: WebCreator) {

    val webLifeCycle = WebLifeCycle(webCreator.webView)

    class WebCreator(val webView: WebView)

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class AgentBuilder internal constructor(private val fragment: Fragment) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            IndicatorBuilder(fragment, parent, layoutParams)
    }

    class IndicatorBuilder internal constructor(
        private val fragment: Fragment,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        fun useDefaultIndicator() = CommonBuilder(fragment, parent, layoutParams)
    }

    class CommonBuilder internal constructor(
        private val fragment: Fragment,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val context = fragment.requireContext()
            val frame = FrameLayout(context)
            val webView = WebView(context)
            val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            frame.addView(webView, FrameLayout.LayoutParams(-1, -1))
            val barHeight = (3 * context.resources.displayMetrics.density).toInt()
            frame.addView(progress, FrameLayout.LayoutParams(-1, barHeight, Gravity.TOP))
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    progress.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    progress.visibility = View.GONE
                }
            }
            // This chrome client only moves the progress bar; unlike AgentWeb's own, a file input
            // on the page opens no chooser.
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress.progress = newProgress
                }
            }
            parent.addView(frame, layoutParams)
            return PreAgentWeb(AgentWeb(WebCreator(webView)))
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun ready() = this

        fun go(url: String?): AgentWeb {
            if (!url.isNullOrEmpty()) agentWeb.webCreator.webView.loadUrl(url)
            return agentWeb
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment)
    }
}
