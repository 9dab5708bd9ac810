/*
 * Settings screen that connects six tappable views to navigation. Back closes the screen. The user
 * agreement, privacy policy and feedback rows open WebActivity with a title and a url extra. The
 * about and recommendation rows open their own activities. Each opener builds its Intent with
 * FLAG_ACTIVITY_NEW_TASK and catches any exception from startActivity, so a failed launch leaves
 * the user on this screen with no message.
 */
package com.peltenia.video.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.yhtl.video.cgnr.R
import com.vallaria.yoyoplat.util.PropertyUtils
import com.vallaria.yoyoplat.util.SystemUtil
import com.peltenia.video.app.YoYoApplication

class SettingActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_appstore)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // The back button id comes from the ad library's R class, not the app's, so this layout
        // must contain a view with that id or the call on the lookup result throws.
        findViewById<View>(com.vallaria.ad.R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<View>(R.id.layout_yhxy).setOnClickListener {
            openUserAgreement(it)
        }
        findViewById<View>(R.id.layout_yszc).setOnClickListener {
            openPrivacyPolicy(it)
        }
        findViewById<View>(R.id.layout_about).setOnClickListener {
            openAboutPage(it)
        }
        findViewById<View>(R.id.layout_yjfk).setOnClickListener {
            openFeedback(it)
        }
        findViewById<View>(R.id.layout_gxhtj).setOnClickListener {
            openRecommend(it)
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }


    private fun openUserAgreement(view: View?) {
        try {
            val i = Intent(this, WebActivity::class.java)
            // The web openers all use the same two extra keys, title and url, and differ only in
            // their values.
            i.putExtra("title", "用户协议");
            i.putExtra(
                "url",
                "http://html.host.example/app/contract/index.html"
            )
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    private fun openPrivacyPolicy(view: View?) {
        try {
            val i = Intent(this, WebActivity::class.java)
            i.putExtra("title", "隐私政策");
            i.putExtra(
                "url",
                "http://html.host.example/app/privacy/index.html"
            )
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    private fun openAboutPage(view: View?) {
        try {
            val i = Intent(this, AboutActivity2::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    private fun openFeedback(view: View?) {
        try {
            val i = Intent(this, WebActivity::class.java)
            i.putExtra("title", "意见反馈")
            // The feedback url is built by appending query parameters one by one, for example
            // "...index.html?appVersion=2.0&androidVersion=33&imei=...&phoneModel=...&phoneBrand=...&androidId=...&flymeVersion=...".
            // The values are concatenated as they are.
            var url: String =
                "https://html.host.example/app/help/index.html" + "?appVersion=" + AppUtils.getAppVersionName();
            url = url + "&androidVersion=" + Build.VERSION.SDK_INT;
            // The device ids are read with the application instance as the context, not this
            // activity.
            url = url + "&imei=" + SystemUtil.getRealIMEI(YoYoApplication.getInstance());
            url = url + "&phoneModel=" + Build.MODEL;
            url = url + "&phoneBrand=" + Build.BRAND;
            url = url + "&androidId=" + SystemUtil.getAndroidId(YoYoApplication.getInstance());
            // The system property ro.build.display.id is sent under the flymeVersion key, with
            // "unknown" passed as the default.
            url = url + "&flymeVersion=" + PropertyUtils.getProperty("ro.build.display.id", "unknown");
            i.putExtra("url", url);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    private fun openRecommend(view: View?) {
        try {
            val i = Intent(this, PersonRecommendActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
        } catch (e: Exception) {
        }
    }
}
