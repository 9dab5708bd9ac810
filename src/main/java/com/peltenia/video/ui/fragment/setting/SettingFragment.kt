/*
 * Builds the settings screen by hiding account rows for non-VIP users, filling the header from a
 * cached login object and the navigation arguments, and sending each tapped row to its
 * destination. initView only handles visibility, while lazyLoadData reads the user info cached
 * under "wx_login_info", the user_id, level and answer counts passed in the arguments, and
 * installs one shared click handler. Each branch logs, then navigates or opens a dialog, then
 * reports a named event. After any branch, every click is also counted with
 * ActionTracker.track(4).
 */
package com.peltenia.video.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yhtl.video.cgnr.R
import com.vallaria.yoyoplat.util.PropertyUtils
import com.vallaria.yoyoplat.util.SystemUtil
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.LoginUserInfoVo
import com.peltenia.video.databinding.FragmentSettingBinding
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.ui.widget.LogoutDialog
import com.peltenia.video.viewmodel.state.SettingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclick

class SettingFragment : BaseVbFragment<SettingViewModel, FragmentSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Non-VIP users lose the logout text, account deletion row, nickname row and both
        // separator lines, while VIP users keep the layout's own visibility.
        if (!AppConfig.isVip()){
            mViewBind.logOutText.visibility = View.GONE
            mViewBind.accountLogoutLayout.visibility = View.GONE
            mViewBind.nickNameLayout.visibility = View.GONE
            mViewBind.line1Text.visibility = View.GONE
            mViewBind.line2Text.visibility = View.GONE
        }


    }

    override fun lazyLoadData() {
        // The result is null when nothing is cached, so every later read goes through a safe call.
        // In that case the avatar shows the default head drawable, because placeholder and error
        // are the same image.
        var infoVo: LoginUserInfoVo? = SpHelper.getObject("wx_login_info", LoginUserInfoVo::class.java)
        // Glide.with needs a live activity, so when the fragment is detached the avatar load is
        // skipped and only the texts are filled.
        if (activity != null) {
            Glide.with(activity!!)
                    .load(infoVo?.headImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(130, 130)
                    .placeholder(R.drawable.wx_default_head_view)
                    .error(R.drawable.wx_default_head_view)
                    .transform(CircleCropTransform())
                    .into(mViewBind.userHeadImage)
        }
        mViewBind.userNameText.text = infoVo?.nickName
        var id = arguments?.getString("user_id")
        mViewBind.userIdText.text = id
        // The default 0 applies when the bundle exists but lacks the key, so a missing level shows
        // "0".
        mViewBind.userLevelText.text = arguments?.getInt("user_level",0).toString()
        mViewBind.answerRightText.text = arguments?.getInt("user_answer_right",0).toString()
        mViewBind.answerTotalText.text = arguments?.getInt("user_answer_total",0).toString()
        //页面事件监听的相关操作
        mViewBind.run {
            // A single lambda serves all eight views, and `when` picks the branch by comparing the
            // clicked view instance. A view that matches no branch still reaches the tracking call
            // at the end.
            setOnclick(
                backImage,      // 返回事件
                userAgreementLayout,   // 用户协议
                privacyClauseLayout,   // 隐私条款
                accountLogoutLayout,    // 账号注销
                personalRecommendLayout,   // 个人推荐
                aboutUsLayout,  //关于我们
                feedbackLayout, // 意见反馈
                logOutText     // 退出登录
            ) {
                when (it) {
                    mViewBind.backImage ->{
                        LogUtils.i("Corvin","class = SettingFragment,method = imgBack")
                        nav().navigateUp()
                    }
                    // 用户协议
                    mViewBind.userAgreementLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltUserAgreement")
                        // Both web branches pass "url" and "title" in a bundle. WebFragment reads
                        // exactly these keys from its arguments when its host is not WebActivity.
                        nav().navigateAction(
                                R.id.action_to_webFragment,
                                Bundle().apply {
                                    putString("url","http://html.sample-host.example/app_demo/contract/index.html")
                                    putString("title","用户协议")
                                }
                        )
                        EventReporter.report("report_settings_user_agreement_click");
                    }
                    // 隐私条款
                    mViewBind.privacyClauseLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltPrivacyClause")
                        nav().navigateAction(
                                R.id.action_to_webFragment,
                                Bundle().apply {
                                    putString("url","http://html.sample-host.example/app_demo/privacy/index.html")
                                    putString("title","隐私政策")
                                }
                        )
                        EventReporter.report("report_settings_privacy_clause_click");
                    }
                    // 账号注销
                    mViewBind.accountLogoutLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltAccountLogout")
                        // Account deletion, personal recommendation and about-us use actions
                        // declared from this fragment and pass no arguments.
                        nav().navigateAction(R.id.action_settingFragment_to_accountLogoutFragment)
                        EventReporter.report("report_settings_account_logout_click");
                    }
                    // 个人推荐
                    mViewBind.personalRecommendLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltPersonalRecommend")
                        nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
                        EventReporter.report("report_settings_personal_recommend_click");
                    }
                    // 关于我们
                    mViewBind.aboutUsLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltAboutUs")
                        nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                        EventReporter.report("report_settings_about_us_click");
                    }
                    // 意见反馈
                    mViewBind.feedbackLayout -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = rltAssistCenter")
                        nav().navigateAction(
                                R.id.action_to_webFragment,
                                Bundle().apply {
                                    // Parameters are appended in a fixed order: app version name,
                                    // SDK level, IMEI, model, brand, Android ID and the
                                    // ro.build.display.id property, with "unknown" used when that
                                    // property is absent. On a device with SDK_INT 33, for
                                    // example, the second parameter reads "&androidVersion=33".
                                    var url : String = "https://html.sample-host.example/app_demo/help/index.html?appVersion=" + AppUtils.getAppVersionName()
                                    url += "&androidVersion=" + Build.VERSION.SDK_INT
                                    url += "&imei="+ SystemUtil.getRealIMEI(YoYoApplication.appContext())
                                    url += "&phoneModel=" + Build.MODEL
                                    url += "&phoneBrand=" + Build.BRAND
                                    url += "&androidId=" + SystemUtil.getAndroidId(YoYoApplication.appContext())
                                    url += "&flymeVersion=" + PropertyUtils.getProperty("ro.build.display.id", "unknown")
                                    putString("url",url)
                                    putString("title","意见反馈")
                                }
                        )
                        EventReporter.report("report_settings_feed_back_click");
                    }
                    mViewBind.logOutText -> {
                        LogUtils.i("Corvin","class = SettingFragment,method = tvLogOut")
                        // This branch only shows the dialog. Navigating away and resetting the
                        // login state happen later, in LogoutCallback.onConfirm.
                        LogoutDialog(requireContext(), LogoutCallback(this@SettingFragment)).show()
                        EventReporter.report("report_settings_user_logout_click");
                    }
                }
                // This runs after the `when`, so back and every other click are each tracked once
                // with the same value.
                ActionTracker.track(4);
            }
        }
    }

}
