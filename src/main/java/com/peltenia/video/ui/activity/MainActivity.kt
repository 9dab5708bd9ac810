/*
 * Hosts the main page: initView styles the bars, sets up back handling, registers a home-key
 * listener, initialises AdManager and runs the anti-fraud check. The tab to show comes from the
 * tabType and pageType extras set by start(); they are read both at creation and in onNewIntent
 * and applied after a post to the decor view. Back first navigates up inside the nav host, and
 * only on MainFragment does it choose between the quit dialog and a double-press exit.
 * ActionTracker follows onStart and onStop.
 */
package com.peltenia.video.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.yhtl.video.cgnr.R
import com.vallaria.common.interfaces.WakeSplashActivity
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.commonfunction.antifraud.AntiFraudReporter
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.compress.LifecycleHelper
import com.peltenia.video.databinding.ActivityMainBinding
import com.peltenia.video.ui.fragment.home.HomeToutiaoFragment
import com.peltenia.video.ui.widget.QuitConfirmDialog
import com.peltenia.video.viewmodel.state.MainViewModel

import me.hgj.jetpackmvvm.network.manager.NetState

/**
 * 首页-页面
 */

class MainActivity : BaseVbActivity<MainViewModel, ActivityMainBinding>(),
    WakeSplashActivity {
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so the first
     * press always shows the toast.
     */
    var exitTime = 0L

    //生命周期监听，用于获取 home 键等状态
    private var helper: LifecycleHelper? = null

    companion object {
        private fun reportHomePress() {
            //只有非vip激活用户，才上报这个指标
            if (!AppConfig.isVipUser()) {
                EventReporter.report("report_main_home_press")
            }
        }

        /**
         * tabType 1, 2 or 3 picks a pager page, and 0 or less changes nothing; pageType is used
         * only with tabType 1. NEW_TASK allows a non-activity context, and any failure to start is
         * ignored.
         */
        fun start(context: Context, tabType: Int, pageType: Int) {
            try {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("tabType", tabType)
                intent.putExtra("pageType", pageType)
                context.startActivity(intent)//启动
            } catch (e: Exception) {
                //打开失败
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化 导航栏的样式(状态栏和底部导航栏)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, Color.BLACK)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //按两次返回键退出应用
                val navController =
                    Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination.id != R.id.MainFragment) { //如果当前页面不是首页
                    navController.navigateUp()
                } else {
                    // When exitPopupSwitch is stored as true, back on the main page opens the quit
                    // dialog instead of using the double-press rule; the default false keeps the
                    // toast path.
                    if (SpHelper.getBoolean("exitPopupSwitch", false)) {
                        val quitConfirmDialog =
                            QuitConfirmDialog(this@MainActivity, object : QuitConfirmDialog.QuitConfirmCallback {
                                override fun onWithdraw() {
                                    appViewModel.jumpToWithdraw.value = true
                                    EventReporter.report("retention_click_go")
                                }

                                override fun onQuit() {
                                    this@MainActivity.finish()
                                }
                            })
                        quitConfirmDialog.show()
                        EventReporter.report("retention_show")
                    } else {
                        // Example: a press at 10,000 ms shows the toast; another at 11,500 ms is
                        // 1,500 ms later and finishes; one at 12,500 ms would instead show the
                        // toast again and reset the time.
                        if (System.currentTimeMillis() - exitTime > 2000) {
                            ToastUtils.showShort("再按一次退出程序")
                            exitTime = System.currentTimeMillis()
                        } else {
                            finish()
                        }
                    }
                }
            }
        })
        // This registration is paired with unregister() in onDestroy.
        helper = LifecycleHelper(this)
        helper?.setListener {
            //只有非vip激活用户，才上报这个指标
            reportHomePress()
        }
        helper?.register()
        AdManager.initialize(this)
        handleIntent(intent)

        //主页面启动的反作弊检测
        AntiFraudReporter.check()
    }


    override fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i("Pengphy", "class = MainActivity,method = onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        helper?.unregister()
    }

    //网络变化监听
    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        if (netState.isSuccess) {
            Toast.makeText(applicationContext, "网络恢复!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext, "网络中断!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }


    private fun handleIntent(intent: Intent?) {
        val tabType = intent!!.getIntExtra("tabType", 0)
        if (tabType > 0) {
            var pageType = 0
            // pageType is read only for tab 1 and stays 0 for the other tabs, so selectTab then
            // leaves HomeToutiaoFragment's pending page alone.
            if (tabType == 1) {
                pageType = intent.getIntExtra("pageType", 0)
            }
            selectTab(tabType, pageType)
        }
    }

    private fun selectTab(tabType: Int, pageType: Int) {
        // The page type is set before the post, so it is already in place when the pager switch
        // runs.
        if (pageType > 0) {
            HomeToutiaoFragment.setPendingPageType(pageType)
        }
        // Posted, so that at a cold start the main page's pager exists when the tab is chosen.
        window.decorView.post { when (tabType) {
            // Tabs are 1-based and pager items 0-based: tabType 1 shows item 0, 2 shows 1 and 3
            // shows 2. Other values do nothing, and a missing pager is skipped.
            1 -> {
                val mainViewpager: ViewPager2? = findViewById(com.peltenia.video.R.id.mainViewpager)
                mainViewpager?.setCurrentItem(0, false)
            }
            2 -> {
                val mainViewpager: ViewPager2? = findViewById(com.peltenia.video.R.id.mainViewpager)
                mainViewpager?.setCurrentItem(1, false)
            }
            3 -> {
                val mainViewpager: ViewPager2? = findViewById(com.peltenia.video.R.id.mainViewpager)
                mainViewpager?.setCurrentItem(2, false)
            }
        } }
    }

    override fun onStart() {
        super.onStart()
        // Paired with ActionTracker.stop() in onStop, so tracking runs only between those two
        // callbacks.
        ActionTracker.start()
    }

    override fun onStop() {
        super.onStop()
        ActionTracker.stop()
    }


}
