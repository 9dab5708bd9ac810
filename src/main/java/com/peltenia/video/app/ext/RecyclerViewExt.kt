package com.peltenia.video.app.ext

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.app.weight.loadCallBack.LoadingCallback
import com.peltenia.video.app.weight.recyclerview.DefineLoadMoreView
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yhtl.video.cgnr.R

fun <VH : RecyclerView.ViewHolder> RecyclerView.initRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<VH>
): RecyclerView {
    this.layoutManager = layoutManager
    setHasFixedSize(true)
    this.adapter = adapter
    isNestedScrollingEnabled = false
    return this
}

fun <VH : RecyclerView.ViewHolder> RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<VH>
) = initRecycler(layoutManager, adapter)

@JvmName("setupRecyclerViewOf")
fun <VH : RecyclerView.ViewHolder> setupRecyclerView(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<VH>
) = recyclerView.initRecycler(layoutManager, adapter)

fun <VH : RecyclerView.ViewHolder> RecyclerView.setupRecycler(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<VH>
) = initRecycler(layoutManager, adapter)

/** Adds the load-more footer; reaching the end of the list calls onLoadMore. */
fun SwipeRecyclerView.bindLoadMore(onLoadMore: () -> Unit): DefineLoadMoreView {
    val footer = DefineLoadMoreView(context)
    val listener = SwipeRecyclerView.LoadMoreListener { footer.onLoading(); onLoadMore() }
    footer.setLoadMoreListener(listener)
    addFooterView(footer)
    setLoadMoreView(footer)
    setLoadMoreListener(listener)
    return footer
}

fun SwipeRecyclerView.setOnLoadMore(onLoadMore: () -> Unit) = bindLoadMore(onLoadMore)

fun SwipeRefreshLayout.setOnRefresh(onRefresh: () -> Unit) = setOnRefreshListener { onRefresh() }

fun SwipeRefreshLayout.setRefreshListener(onRefresh: () -> Unit) = setOnRefresh(onRefresh)

/**
 * Shows one loaded page: a first page replaces the list, a later one is added to it, an empty first
 * page shows the empty state, and a failed first page the error state; a failed later page lets the
 * footer offer a retry.
 */
fun <T> bindListState(
    state: ListDataUiState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefresh: SwipeRefreshLayout
) {
    swipeRefresh.isRefreshing = false
    if (!state.isSuccess) {
        if (state.isRefresh) loadService.showError(state.errMessage)
        else recyclerView.loadMoreError(0, state.errMessage)
        return
    }
    recyclerView.loadMoreFinish(state.isEmpty, state.hasMore)
    when {
        state.isFirstEmpty || (state.isRefresh && state.listData.isEmpty()) -> loadService.showEmpty()
        state.isRefresh -> {
            adapter.setList(state.listData)
            loadService.showSuccess()
        }
        else -> {
            adapter.addData(state.listData)
            loadService.showSuccess()
        }
    }
}

fun <T> handleListState(
    state: ListDataUiState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: SwipeRecyclerView,
    swipeRefresh: SwipeRefreshLayout
) = bindListState(state, adapter, loadService, recyclerView, swipeRefresh)

/** Colours the refresh spinner, the loading state and the load-more footer in the theme colour. */
fun setUiTheme(color: Int, swipeRefresh: SwipeRefreshLayout, loadService: LoadService<*>, footer: DefineLoadMoreView?) {
    swipeRefresh.setColorSchemeColors(color)
    footer?.setLoadViewColor(ColorStateList.valueOf(color))
    loadService.setCallBack(LoadingCallback::class.java) { _, view ->
        view.findViewById<ProgressBar>(R.id.loading_progress).indeterminateTintList = ColorStateList.valueOf(color)
    }
}

/** The fragment is on screen and its activity is not closing, so views may be touched. */
fun Fragment.isFragmentReady(context: Context?): Boolean =
    context != null && isAdded && !isDetached && activity?.isFinishing == false

@JvmName("isFragmentReadyOf")
fun isFragmentReady(fragment: Fragment, context: Context?) = fragment.isFragmentReady(context)

fun Fragment.isContextValid(context: Context?) = isFragmentReady(context)
