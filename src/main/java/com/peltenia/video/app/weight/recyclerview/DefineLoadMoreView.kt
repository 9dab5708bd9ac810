/*
 * A footer view that a SwipeRecyclerView drives through its LoadMoreView callbacks. onLoading
 * shows the spinner. onLoadFinish hides the footer while more pages remain, or shows an end text
 * otherwise. onWaitToLoadMore and onLoadError show a text and hide the spinner. The whole footer
 * is its own click listener, and a tap calls whichever LoadMoreListener was handed in last.
 */
package com.peltenia.video.app.weight.recyclerview

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.vallaria.ad.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * The list's footer: a spinner while the next page loads, "no more" at the end, and a tap to load
 * again when waiting or after an error.
 */
class DefineLoadMoreView(context: Context) : LinearLayout(context), SwipeRecyclerView.LoadMoreView,
    View.OnClickListener {

    private val progress: ProgressBar
    private val message: TextView
    /**
     * Set by setLoadMoreListener or by onWaitToLoadMore, whichever ran last; a tap before either
     * does nothing.
     */
    private var loadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    init {
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflates into this layout itself, so the two findViewById calls below find the inflated
        // children; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_fotter_loadmore, this)
        progress = findViewById(R.id.loading_view)
        message = findViewById(R.id.tv_message)
        setOnClickListener(this)
    }

    fun setLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener) {
        loadMoreListener = listener
    }

    fun setLoadViewColor(color: ColorStateList) {
        progress.indeterminateTintList = color
    }

    override fun onLoading() {
        visibility = VISIBLE
        progress.visibility = VISIBLE
        message.text = "正在努力加载，请稍后"
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        if (hasMore) {
            // INVISIBLE, not GONE: the footer keeps its height while it is hidden between pages.
            visibility = INVISIBLE
            return
        }
        visibility = VISIBLE
        progress.visibility = GONE
        message.text = if (dataEmpty) "暂无数据" else "没有更多数据了"
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
        visibility = VISIBLE
        progress.visibility = GONE
        message.text = "点我加载更多"
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        visibility = VISIBLE
        progress.visibility = GONE
        // A null or empty errorMessage falls back to the fixed retry text; any other message is
        // shown as given.
        message.text = if (errorMessage.isNullOrEmpty()) "加载失败，点我重试" else errorMessage
    }

    override fun onClick(v: View) {
        loadMoreListener?.onLoadMore()
    }
}
