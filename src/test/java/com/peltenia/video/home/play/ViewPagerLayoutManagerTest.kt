/*
 * Checks the listener calls of the paging layout manager on a RecyclerView that is measured and
 * laid out by hand, and checks that a duplicated video entity does not share its answer state with
 * the original. The paging test records each listener call as a string, so the order and the
 * arguments of the calls are checked in one assertion.
 */
package com.peltenia.video.home.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.home.play.entity.HomeVideoEntity
import com.peltenia.video.home.play.viewpager.ViewPagerLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPagerLayoutManagerTest {

    /**
     * Adapter of count blank pages, each matching its parent. In a 480 by 800 list, each page is
     * 800 px tall, so each 800 px of scroll moves exactly one page.
     */
    private class Pages(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH, MATCH)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    @Test
    fun reportsTheFirstPageAndEachSettledPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val manager = ViewPagerLayoutManager(activity, RecyclerView.VERTICAL)
        manager.setListener(object : ViewPagerLayoutManager.ViewPagerListener {
            override fun onFirstChildAttached() { events += "first" }
            override fun onPageSelected(position: Int, isBottom: Boolean, isDown: Boolean) {
                events += "selected $position bottom=$isBottom down=$isDown"
            }
            override fun onPageReleased(isNext: Boolean, position: Int) { events += "released $position next=$isNext" }
        })
        val list = RecyclerView(activity)
        list.layoutManager = manager
        list.adapter = Pages(3)
        activity.setContentView(list, ViewGroup.LayoutParams(MATCH, MATCH))
        // Measuring and laying out explicitly attaches the first child right away, so "first" is
        // the only event before any scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("first"), events)

        events.clear()
        // 1600 px is two pages of 800. Pages 0 and 1 are released moving forward, and page 2, the
        // last of three, is selected as the bottom, moving down.
        list.scrollBy(0, 1600)
        // A bare scrollBy does not report a scroll state change, so the idle state is handed to
        // the manager directly to make it report the settled page.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf("released 0 next=true", "released 1 next=true", "selected 2 bottom=true down=true"), events)
    }

    @Test
    fun aDuplicatedVideoKeepsItsOwnAnswerState() {
        val video = HomeVideoEntity.RespData("c", null, "a", "b", "d", 7, null, "p", "q", null, "s", null, "v", 1)
        val copy = video.duplicate()
        copy.isSubmit = 1
        assertNotSame(video, copy)
        // The original keeps isSubmit at 0, and the copy equals the original except for isSubmit.
        assertEquals(0, video.isSubmit)
        assertEquals(video.copy(isSubmit = 1), copy)
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
