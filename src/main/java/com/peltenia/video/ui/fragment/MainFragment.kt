/*
 * Hosts the main screen: a three-page ViewPager2 tied to a bottom navigation bar, plus a badge on
 * the second tab showing an amount waiting to be claimed. initView wires the pager, tab selection
 * and page-change callback, and creates the badge. createObserver routes shared LiveData into page
 * switches and badge updates. Page changes come from tab taps or pageLiveData and go into the
 * pager; the page-change callback then syncs the bar, the bottom background and event reporting.
 * initView must run before updateWithdrawBadge can show anything, since withdrawView is null until
 * then.
 */
package com.peltenia.video.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SpanUtils
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.R
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.sharedViewModel
import com.peltenia.video.app.ext.bindPager
import com.peltenia.video.app.ext.bindTabItems
import com.peltenia.video.app.ext.bindTabSelection
import com.peltenia.video.app.base.BaseFragment
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.databinding.FragmentMainBinding
import com.peltenia.video.viewmodel.state.MainViewModel

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {
    /**
     * This is the amount TextView inside the badge. It is null until initView creates it, and
     * updateWithdrawBadge only touches it through safe calls.
     */
    private var withdrawView: TextView? = null
    override fun createObserver() {
        // Three streams are observed: the count, a requested page index and the pending withdraw
        // amount.
        appViewModel().countLiveData.observeInFragment(this, Observer {
            onCountChanged(it)
        })
        sharedViewModel().pageLiveData.observeInFragment(this, Observer {
            selectPage(it)
        })
        sharedViewModel().withdrawLiveData.observeInFragment(this, Observer {
            updateWithdrawBadge(it)
        })
    }

    /**
     * This suppresses lint's restricted-API warning, which the navigation item view access further
     * down would raise.
     */
    @SuppressLint("RestrictedApi")
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ViewPager2>(
            R.id.mainViewpager
        ).bindPager(this)
        // Swiping is turned off, so pages change only through setCurrentItem, either from tab taps
        // or from selectPage.
        requireView().findViewById<ViewPager2>(R.id.mainViewpager).isUserInputEnabled = false
        // menu_main goes to page 0, menu_task to 1 and menu_mine to 2, matching the item order
        // passed to bindTabItems. The false argument jumps without a smooth scroll.
        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).bindTabSelection({
            when (it) {
                com.yhtl.video.cgnr.R.id.menu_main -> {
                    requireView().findViewById<ViewPager2>(
                        R.id.mainViewpager
                    ).setCurrentItem(0, false)
                }
                com.yhtl.video.cgnr.R.id.menu_mine -> {
                    requireView().findViewById<ViewPager2>(
                        R.id.mainViewpager
                    ).setCurrentItem(2, false)
                }
                com.yhtl.video.cgnr.R.id.menu_task -> {
                    requireView().findViewById<ViewPager2>(
                        R.id.mainViewpager
                    ).setCurrentItem(1, false)
                }
            }
        }, animate = false)
        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).bindTabItems(
            com.yhtl.video.cgnr.R.id.menu_main, com.yhtl.video.cgnr.R.id.menu_task,
            com.yhtl.video.cgnr.R.id.menu_mine
        )

        requireView().findViewById<ViewPager2>(
            R.id.mainViewpager
        ).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This keeps the bar in step when the page changes programmatically; for example,
                // selectPage(2) highlights the third item.
                requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).setCurrentItem(position)
                val map = hashMapOf<String, String>()

                when (position) {
                    0 -> {
                        // Returning to the first page resumes Jzvd playback, hides the backing
                        // view and makes the bar transparent. Pages 1 and 2 only show the backing
                        // view again and do not reset the bar's colour.
                        Jzvd.goOnPlayOnResume()
                        requireView().findViewById<View>(R.id.viewBottomBg).visibility = View.GONE
                        requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom)
                            .setBackgroundColor(
                                resources.getColor(
                                    com.vallaria.ad.R.color.transparent
                                )
                            )
                        // Each known page sends the same event name, with its tab label under the
                        // key tab. Positions outside 0 to 2 report no event but still reach
                        // ActionTracker.
                        map["tab"] = "答题赚钱"
                        EventReporter.report("report_home_tab_switch", map)
                    }
                    1 -> {
                        requireView().findViewById<View>(R.id.viewBottomBg).visibility = View.VISIBLE
                        map["tab"] = "任务领钱"
                        EventReporter.report("report_home_tab_switch", map)
                    }
                    2 -> {
                        requireView().findViewById<View>(R.id.viewBottomBg).visibility = View.VISIBLE
                        map["tab"] = "立即提现"
                        EventReporter.report("report_home_tab_switch", map)
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.viewBottomBg).visibility = View.GONE
                    }
                }
                ActionTracker.track(4)
            }
        })
        //创建红点
        val layout = requireView().findViewById<BottomNavigationViewEx>(R.id.mainBottom).getBottomNavigationItemView(1)
        // The badge is inflated against the second navigation item view without attaching it. It
        // is then added with its own wrap-content FrameLayout params, so it sits at the item's
        // right edge.
        val badgeReason =
            LayoutInflater.from(context).inflate(com.yhtl.video.cgnr.R.layout.bg_badge, layout, false)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.RIGHT
        )
        badgeReason.layoutParams = lp
        layout.addView(badgeReason)
        val withdrawNum: TextView? = badgeReason.findViewById(com.yhtl.video.cgnr.R.id.tv_num)
        withdrawView = withdrawNum
        // The badge starts hidden and appears only after updateWithdrawBadge receives a non-zero
        // amount.
        withdrawView?.visibility = View.GONE
    }

    // Count updates are observed but currently not shown.
    private fun onCountChanged(count: Int?) {
    }

    private fun selectPage(integer: Int?) {
        // A null value or any index other than 0, 1 or 2 falls back to page 0.
        when (integer) {
            0 -> requireView().findViewById<ViewPager2>(
                R.id.mainViewpager
            ).setCurrentItem(0, false)
            1 -> requireView().findViewById<ViewPager2>(
                R.id.mainViewpager
            ).setCurrentItem(1, false)
            2 -> requireView().findViewById<ViewPager2>(
                R.id.mainViewpager
            ).setCurrentItem(2, false)
            else -> requireView().findViewById<ViewPager2>(
                R.id.mainViewpager
            ).setCurrentItem(0, false)
        }
    }


    private fun updateWithdrawBadge(amount: Double?) {
        // The comparison is exact: only null or exactly 0.0 hides the badge, and any other value,
        // including a negative one, is shown.
        if (amount == null || amount == 0.00) {
            withdrawView?.visibility = View.GONE
            return
        }
        withdrawView?.let {
            val spanUtils = SpanUtils()
            // The amount is turned into a string, passed to MoneyFormatter.formatAmount, and
            // followed by 元. setSpans then colours only the 待领 segment, because SpanUtils styles
            // the last append.
            spanUtils.append("${MoneyFormatter.formatAmount("$amount")}元")
            spanUtils.append("待领")
            spanUtils.setSpans(ForegroundColorSpan(Color.parseColor("#FFFFF03A")))

            it.text = spanUtils.create()
        }
        // The badge is made visible after its text is set. Like the text update, this does nothing
        // while withdrawView is still null.
        withdrawView?.visibility = View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
