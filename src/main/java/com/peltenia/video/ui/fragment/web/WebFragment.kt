/*
 * Shows a web page in an AgentWeb view, taking the url and title either from the WebActivity
 * intent or from the fragment arguments. initView stores the url in the view model and prepares a
 * ready AgentWeb, and lazyLoadData then starts loading it, so initView has to run first. A system
 * back press walks the web history first; after that, both it and the back image close WebActivity
 * or navigate up. The lifecycle overrides forward pause, resume and destroy to the web view.
 */
package com.peltenia.video.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.databinding.FragmentWebBinding
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class WebFragment : BaseVbFragment<WebViewModel, FragmentWebBinding>() {

    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private var title: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        if (activity != null) {
            val hostActivity = activity
            // Inside WebActivity the values come from intent extras, and in any other host they
            // come from fragment arguments. Missing strings become empty, and with no arguments
            // bundle the title stays null.
            if (hostActivity is WebActivity) {
                mViewModel.setUrl(activity?.intent?.getStringExtra("url").orEmpty())
                var t = activity?.intent?.getStringExtra("title")
                title = t.orEmpty()
            } else {
                val pargs = arguments
                if (pargs != null) {
                    mViewModel.setUrl(pargs.getString("url").orEmpty())
                    title = pargs.getString("title").orEmpty()
                }
            }
        }
        mViewBind.titleText.text = title + ""
        //preAgentWeb 预加载
        preAgentWeb = AgentWeb.with(this) //传入Fragment
            .setAgentWebParent(
                mViewBind.webContainer,
                LinearLayout.LayoutParams(-1, -1)
            )//传入AgentWeb的父控件
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        // 加载网络数据
        agentWeb = preAgentWeb?.go(mViewModel.getUrl())

        // 监听物理返回键的点击
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (agentWeb != null) {
                    if (agentWeb!!.webCreator.webView.canGoBack()) {
                        agentWeb!!.webCreator.webView.goBack()
                    } else{
                        if(mActivity is WebActivity){
                            mActivity?.finish()
                        }else{
                            nav().navigateUp()
                        }
                    }
                }
            }
        })

        //页面事件监听的相关操作
        mViewBind.run {
            setOnclick(
                    backImage
            ) {
                if (mActivity is WebActivity) {
                    mActivity?.finish()
                } else {
                    nav().navigateUp()
                }
                ActionTracker.track(4);
            }
        }
    }

    /**
     * The web view pauses before the fragment's own onPause, and resumes before super.onResume.
     */
    override fun onPause() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onDestroy()
        }
        // Clears the host activity's support action bar before the fragment is destroyed.
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

}
