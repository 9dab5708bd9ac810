/*
 * Robolectric test of bindListState, which takes one ListDataUiState page and updates the adapter,
 * the LoadSir page state and the refresh spinner. The view tree is built by hand: a
 * SwipeRefreshLayout holding a SwipeRecyclerView inside the activity's content. initLoadService
 * wraps the refresh layout and records each retry click in a list. The list gets its adapter and
 * load-more handling before any page arrives.
 */
package com.peltenia.video.app.ext

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.callback.SuccessCallback
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.app.weight.loadCallBack.EmptyCallback
import com.peltenia.video.app.weight.loadCallBack.ErrorCallback
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListStateTest {

    @Test
    fun pagesReplaceOrExtendTheListAndEmptyOrFailedFirstPagesShowTheirState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val refresh = SwipeRefreshLayout(activity)
        val list = SwipeRecyclerView(activity)
        refresh.addView(list)
        activity.setContentView(FrameLayout(activity).apply { addView(refresh) })
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        // Each retry click adds one entry, so the size of this list counts the retries.
        val retries = mutableListOf<Unit>()
        val states = initLoadService(refresh) { retries += Unit }
        list.initRecycler(LinearLayoutManager(activity), adapter)
        list.bindLoadMore {}

        // Refreshing is switched on so the test can see the first successful page switch it off.
        refresh.isRefreshing = true
        bindListState(ListDataUiState(true, isRefresh = true, listData = arrayListOf("a", "b")), adapter, states, list, refresh)
        // A page without isRefresh appends: "a", "b" and then "c" give a, b, c, and the content
        // state becomes SuccessCallback.
        bindListState(ListDataUiState(true, listData = arrayListOf("c")), adapter, states, list, refresh)
        assertEquals(listOf("a", "b", "c"), adapter.data)
        assertEquals(SuccessCallback::class.java, states.currentCallback)
        assertFalse(refresh.isRefreshing)

        // An empty first page switches to the empty state instead of showing an empty list.
        bindListState(ListDataUiState(true, isRefresh = true, listData = arrayListOf<String>()), adapter, states, list, refresh)
        assertEquals(EmptyCallback::class.java, states.currentCallback)

        // A failed first page shows the error state, with the message from the state object placed
        // in error_text.
        bindListState(ListDataUiState<String>(false, "网络连接错误", isRefresh = true), adapter, states, list, refresh)
        assertEquals(ErrorCallback::class.java, states.currentCallback)
        assertEquals("网络连接错误", states.loadLayout.findViewById<TextView>(R.id.error_text).text.toString())
        // Clicking the first child of the load layout in the error state must call the retry
        // lambda exactly once.
        states.loadLayout.getChildAt(0).performClick()
        assertEquals(1, retries.size)
    }
}
