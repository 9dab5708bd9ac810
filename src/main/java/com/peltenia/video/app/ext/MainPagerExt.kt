package com.peltenia.video.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.bytedance.sdk.dp.DPSdk
import com.peltenia.video.ui.fragment.home.HomeFragment
import com.peltenia.video.ui.fragment.home.HomeToutiaoFragment
import com.peltenia.video.ui.fragment.me.MineFragment
import com.peltenia.video.ui.fragment.task.TaskFragment

/**
 * The main screen's pages, as children of fragment: 0 the home (on the draw-video feed when its SDK
 * has started, else on the app's own videos), 1 the Task tab, 2 the Mine tab.
 */
fun ViewPager2.bindPager(fragment: Fragment) {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> if (DPSdk.isStartSuccess()) HomeToutiaoFragment() else HomeFragment()
            1 -> TaskFragment()
            else -> MineFragment()
        }
    }
}

/** Hands the id of each selected tab to onSelect; without animate the tabs keep size and labels. */
fun BottomNavigationViewEx.bindTabSelection(onSelect: (Int) -> Unit, animate: Boolean = true) {
    enableAnimation(animate)
    setOnNavigationItemSelectedListener {
        onSelect(it.itemId)
        true
    }
}

/** The tabs with these ids ignore long presses, so no tooltip covers the bar. */
fun BottomNavigationViewEx.bindTabItems(vararg ids: Int) {
    for (index in 0 until menu.size()) {
        if (menu.getItem(index).itemId in ids) getBottomNavigationItemView(index).setOnLongClickListener { true }
    }
}
