/*
 * Launch screen that holds the app behind a user-agreement dialog, runs a timed loading bar and
 * can show one splash ad before handing off to MainActivity. onCreate reads the ad scene, tabType
 * and pageType extras and then calls showPermissionDialog. If the user has not agreed yet, it
 * shows the dialog. If the user has agreed, it starts the ads if needed and calls requestAd.
 * requestAd looks up the scene's ad config, retries once after two seconds if the config is
 * missing, and shows the SDK splash only for adType 1. Navigation goes through toMain, which
 * forwards the tab and page extras and finishes this screen. onDestroy disposes the Rx
 * subscriptions it holds and releases the ad factory.
 */
package com.peltenia.video.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.yhtl.video.cgnr.R
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.main.IAdFactory
import com.vallaria.ad.main.SplashAdapter
import com.vallaria.ad.main.YoYoAdManager
import com.vallaria.ad.utils.StringUtil
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.commonfunction.antifraud.AdClickRiskManager
import com.peltenia.video.commonfunction.attribution.AttributionHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.DelayObservable
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.compress.LifecycleHelper
import com.peltenia.video.compress.PrivacyTextBuilder
import com.peltenia.video.config.AppConfig
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.ui.widget.SplashHorizontalProgressBar
import com.peltenia.video.ui.widget.dialog.CustomDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashActivity : AppCompatActivity() {
    /**
     * Host view that the SDK draws the splash into. onDestroy clears it and sets it to null.
     */
    private var splashContainer: ViewGroup? = null
    /**
     * Created lazily in showSplashAd from the application context, and destroyed in onDestroy.
     */
    private var adFactory: IAdFactory? = null
    /**
     * Subscription to the loading-bar stream. It is disposed in onDestroy so no further progress
     * values reach a destroyed view.
     */
    private var progressDisposable: Disposable? = null
    /**
     * Pending two-second retry scheduled by requestAd. It is disposed in onDestroy so the retry
     * cannot fire after the activity is gone.
     */
    private var retryDisposable: Disposable? = null
    /**
     * Ad scene id taken from the intent. A value of 0 makes requestAd skip ads and go straight to
     * MainActivity.
     */
    private var adScenes = 0
    private var tabType = 0
    private var pageType = 0
    private var splashTimer: LifecycleHelper? = null

    /**
     * Set by the first showSplashAd call. Later calls return at once, so this activity makes at
     * most one splash request.
     */
    private var adRequested = false
    private val logTag = "SplashActivityNew"


    /**
     * Branches on the stored agreement flag. Without it, the license dialog is shown and its
     * buttons decide between exiting and continuing. With it, the ad SDKs are started only if no
     * earlier instance in this process started them, and then the splash ad is requested.
     */
    private fun showPermissionDialog() {
        if (!AppConfig.VipManager.isUserAgreed()) {
            EventReporter.report("report_permission_dialog_show")
            val customDialog = CustomDialog(this, R.layout.user_license_dialog_layout)
            customDialog.setTitleRes(R.string.str_dialog_user_title)
            customDialog.setCancelText(R.string.mind_clear_permission_cancel)
            customDialog.setConfirmText(R.string.mind_clear_permission_grand)
            customDialog.setContent(PrivacyTextBuilder(this).build())
            customDialog.prepare()
            customDialog.setOnCancelClickListener { v: View? -> onPermissionCancelClick(customDialog, v) }
            customDialog.setOnConfirmClickListener { v: View? -> onPermissionAgreeClick(customDialog, this, v) }
            customDialog.setCallback { doNothing() }
            customDialog.showDialog()
        } else {
            if (!adsStarted) initAds()
            requestAd()
        }
    }

    /**
     * Cancelling reports the reason and ends the process with System.exit(0), so the app cannot be
     * used without agreeing.
     */
    private fun onPermissionCancelClick(customDialog: CustomDialog, view: View?) {
        val param: MutableMap<String, String> = HashMap()
        param["reason"] = "点击取消"
        EventReporter.reportWithParams("report_permission_dialog_cancel", param)
        customDialog.dismissDialog()
        System.exit(0)
    }

    /**
     * Stores the agreement, starts the ads, initialises the application, and goes to MainActivity
     * after a two-second delay. This path never calls requestAd, so the agreeing launch shows no
     * splash ad.
     */
    private fun onPermissionAgreeClick(
        customDialog: CustomDialog,
        activity: SplashActivity,
        view: View?
    ) {
        EventReporter.report("report_permission_dialog_click_ok")
        customDialog.dismissDialog()
        SpHelper.putBoolean("is_user_agree", true)
        activity.initAds()
        YoYoApplication.getInstance().init(false, true)
        // When the two-second delay completes, onAgreeDelayFinished calls toMain on this activity.
        DelayObservable.delay(2000L)
            .subscribe { aLong: Long -> onAgreeDelayFinished(activity, aLong) }
        // The agree time is saved once the delay has been scheduled, not when it fires.
        SpHelper.putLong("click_agree_time", System.currentTimeMillis())
        AttributionHelper.reportPoint(activity, 100105)
    }

    private fun onAgreeDelayFinished(activity: SplashActivity, aLong: Long) {
        activity.toMain()
    }

    private fun doNothing() {}

    /**
     * Launch failures are ignored, but finish and the fade transition always run, so the splash
     * closes even if MainActivity did not start. Several paths call this: scene 0, an unsupported
     * adType, a retry that still finds no config, ad dismissal and ad failure.
     */
    private fun toMain() {
        try {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("tabType", tabType)
            mainIntent.putExtra("pageType", pageType)
            startActivity(mainIntent)
        } catch (e: Exception) {
        }
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Starts the ad SDKs and fetches the ad layer's config, once per process. */
    private fun initAds() {
        // The flag is set before the SDK calls. It lives in the companion object, so it stays set
        // across SplashActivity instances in the same process.
        adsStarted = true
        YoYoAdManager.init(application, "YOUR_APP_ID", false, null, "")
        // The result goes to AdConfigCallback, which only logs it. requestAd reads AdConfigManager
        // directly and does not wait for this call.
        YoYoAdManager.getConfig(this, AdConfigCallback())
    }

    /**
     * Moves the bar from 1 to 100 over about four seconds. emitProgress runs on an io thread and
     * emits one value every 40 ms, and the values are observed on the main thread. The bar's value
     * is not tied to ad loading in this code.
     */
    private fun showLoadingProgress() {
        val progressBar: SplashHorizontalProgressBar = findViewById(R.id.custom_progress_bar)
        val textView = findViewById<TextView>(R.id.tv_bottom_progress_copy)
        progressBar.setMax(100)
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<Any> ->
            emitProgress(
                emitter
            )
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    progressDisposable = d
                }

                override fun onNext(o: Any) {
                    // Skips UI updates once the activity is finishing, for example after toMain
                    // has run.
                    if (isFinishing) return
                    val progress = (o as Number).toInt()
                    progressBar.setProgress(progress)
                    textView.text = "正在加载资源... $progress%"
                    // At 100 the observer calls its own onComplete, which only logs. emitProgress
                    // itself never signals completion.
                    if (progress == 100) {
                        onComplete()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    LogUtils.i("Tracer:Class name = CommerEntranceSActivity ,methodname = onComplete ,")
                    LogUtils.i("Tracer", "toMain 555")
                }
            })
    }

    private fun emitProgress(e: ObservableEmitter<Any>) {
        val list: MutableList<String> = ArrayList()
        list.clear()
        var i = 1
        // Emits 1 through 100 inclusive and sleeps 40 ms after each value, so the run takes 100 ×
        // 40 = 4000 ms. If a sleep is interrupted, the exception is printed and the loop
        // continues.
        while (i < 101) {
            e.onNext(i)
            try {
                Thread.sleep(40)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            i++
        }
    }

    private fun reportLaunchHomePress() {
        EventReporter.report("report_launch_home_press")
    }

    /**
     * again is true on the first call and false on the retry, so a missing config gets exactly one
     * retry before the screen falls through to main. Example: scene 1 has no config, the screen
     * waits 2 s, there is still no config, and toMain runs.
     */
    private fun requestAd(again: Boolean = true) {
        LogUtils.i(logTag, "requestAd mAdScenes = $adScenes")
        // Scene 0 comes from start()'s default. When the extra is absent, onCreate defaults to 1
        // instead.
        if (adScenes == 0) {
            toMain()
            return
        }
        val adConfigBean = AdConfigManager.getInstance().getAdConfig(adScenes)
        if (adConfigBean != null) {
            // Only adType 1 is shown. Any other type goes straight to MainActivity.
            if (adConfigBean.getAdType() == 1) {
                showSplashAd(adConfigBean)
            } else {
                LogUtils.i(logTag, "adType not support, to main")
                toMain()
            }
        } else {
            if (again) {
                LogUtils.i(logTag, "adConfigBean is null, tryAgain")
                // Stored so that onDestroy can cancel the retry if the activity is destroyed
                // during the wait.
                retryDisposable = DelayObservable.delay(2000L)
                    .subscribe { aLong: Long -> retryRequestAd(this, aLong) }
            } else {
                LogUtils.i(logTag, "adConfigBean is null, to main")
                LogUtils.i("Tracer", "toMain 222")
                toMain()
            }
        }
    }

    private fun retryRequestAd(activity: SplashActivity, aLong: Long) {
        activity.requestAd(false)
    }

    /**
     * Installs a listener that captures adId and adPlace for every event report, records and
     * reports the request start, then asks the factory for a splash drawn into splashContainer.
     * From the listener, only adDismissed and adFail lead to MainActivity.
     */
    private fun showSplashAd(adConfigBean: AdConfigBean) {
        if (adRequested) {
            return
        }
        adRequested = true
        if (adFactory == null) {
            adFactory = YoYoAdManager.getAdFactory(applicationContext)
        }
        val adId = adConfigBean.getAdId()
        val adPlace = adConfigBean.getAdPlace()
        // The user id is read from the stored uuid before each request.
        adFactory!!.setUserId(SpHelper.getString("uuid"))
        adFactory!!.setAdSplashListener(object : SplashAdapter() {
            override fun adTick(
                requestCode: Int,
                sdkInfo: SdkInfo?,
                anyOject: View?,
                tickTime: Long
            ) {
                super.adTick(requestCode, sdkInfo, anyOject, tickTime)
            }

            // toMain runs first. Then the risk manager is told about the dismissal, and if
            // wx_login_status is set the ad is reported with code 2. adShow uses code 1 for the
            // same report.
            override fun adDismissed(requestCode: Int, isInit: Boolean, sdkInfo: SdkInfo?) {
                super.adDismissed(requestCode, isInit, sdkInfo)
                //广告消失
                LogUtils.i("Tracer", "toMain 333")
                toMain()
                AdClickRiskManager.getInstance().onAdDismiss(1, sdkInfo)
                if (SpHelper.getBoolean("wx_login_status")) {
                    val adWrap = AdManager.createAdWrap(sdkInfo, adConfigBean)
                    AdManager.reportAd(adWrap, 2)
                }
            }

            override fun adClick(requestCode: Int, sdkInfo: SdkInfo?) {
                super.adClick(requestCode, sdkInfo)
                //广告点击
                LogUtils.i(logTag, "requestSplashAd:adClick: ")
                // The click report adds clickTimes only when it is greater than zero. The SDK
                // version and provider are added only when StringUtil.isNull returns false for
                // them.
                val param: MutableMap<String, String> = HashMap()
                param["adId"] = adId.toString()
                param["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        param["adSdkVersion"] = sdkInfo.getSdkVersion()
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        param["adProvider"] = sdkInfo.getSource()
                    }
                    if (sdkInfo.clickTimes > 0) {
                        param["clickTimes"] = sdkInfo.clickTimes.toString()
                    }
                }
                EventReporter.reportWithParams("report_splash_ad_click", param)
                AdClickRiskManager.getInstance().onAdClick(1, sdkInfo)
            }

            // Reports the end of the request with isSuccess false, adds the message when it is not
            // null, then goes to main.
            override fun adFail(requestCode: Int, sdkInfo: SdkInfo?, failMsg: String?) {
                super.adFail(requestCode, sdkInfo, failMsg)
                //广告失败
                LogUtils.i(
                    logTag,
                    "requestSplashAd:adFail: $requestCode++++$sdkInfo+++$failMsg"
                )
                LogUtils.i("Tracer", "toMain 444")
                val param: MutableMap<String, String> = HashMap()
                param["adId"] = adId.toString()
                param["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        param["adSdkVersion"] = sdkInfo.getSdkVersion()
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        param["adProvider"] = sdkInfo.getSource()
                    }
                }
                param["isSuccess"] = "false"
                if (failMsg != null) {
                    param["errorMsg"] = failMsg
                }
                EventReporter.reportWithParams("report_splash_ad_request_end", param)
                toMain()
            }

            // Reports a successful request but does not navigate. Navigation waits for
            // adDismissed.
            override fun adReady(requestCode: Int, sdkInfo: SdkInfo?) {
                super.adReady(requestCode, sdkInfo)
                //广告请求成功
                val param: MutableMap<String, String> = HashMap()
                param["adId"] = adId.toString()
                param["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        param["adSdkVersion"] = sdkInfo.getSdkVersion()
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        param["adProvider"] = sdkInfo.getSource()
                    }
                }
                param["isSuccess"] = "true"
                EventReporter.reportWithParams("report_splash_ad_request_end", param)
            }

            // Only logs, and returns whatever SplashAdapter's implementation returns.
            override fun adReadyShow(requestCode: Int, sdkInfo: SdkInfo?): Boolean {
                LogUtils.i(logTag, "requestSplashAd:adReadyShow: ")
                return super.adReadyShow(requestCode, sdkInfo)
            }

            override fun adShow(requestCode: Int, sdkInfo: SdkInfo?) {
                super.adShow(requestCode, sdkInfo)
                LogUtils.i(logTag, "requestSplashAd:adShow: ")
                // recordShow pairs with the recordRequest call in showSplashAd, and both use the
                // same config bean.
                AdConfigManager.getInstance().recordShow(adConfigBean)
                val param: MutableMap<String, String> = HashMap()
                param["adId"] = adId.toString()
                param["adPlace"] = adPlace.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        param["adSdkVersion"] = sdkInfo.getSdkVersion()
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        param["adProvider"] = sdkInfo.getSource()
                    }
                }
                EventReporter.reportWithParams("report_splash_ad_show", param)
                //广告展示
                AdClickRiskManager.getInstance().onAdShow(1, sdkInfo)
                if (SpHelper.getBoolean("wx_login_status")) {
                    val adWrap = AdManager.createAdWrap(sdkInfo, adConfigBean)
                    AdManager.reportAd(adWrap, 1)
                }
                // The show start time is stamped on the SdkInfo after the show has been reported.
                if (sdkInfo != null) {
                    sdkInfo.setShowStartTime(System.currentTimeMillis())
                }
            }

            // The times argument from the SDK is passed through as requestTimes.
            override fun startRequestAd(requestCode: Int, sdkInfo: SdkInfo, times: Int) {
                super.startRequestAd(requestCode, sdkInfo, times)
                val param: MutableMap<String, String> = HashMap()
                param["adId"] = adId.toString()
                param["adPlace"] = adPlace.toString()
                if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    param["adSdkVersion"] = sdkInfo.getSdkVersion()
                }
                if (!StringUtil.isNull(sdkInfo.getSource())) {
                    param["adProvider"] = sdkInfo.getSource()
                }
                param["requestTimes"] = times.toString()
                EventReporter.reportWithParams("report_splash_ad_start_request2", param)
            }
        })
        // The request is recorded and reported before getSplash, so these start events are sent
        // before the SDK can fire any listener callback.
        AdConfigManager.getInstance().recordRequest(adConfigBean)
        val param: MutableMap<String, String> = HashMap()
        param["adId"] = adId.toString()
        param["adPlace"] = adPlace.toString()
        EventReporter.reportWithParams("report_splash_ad_start_request", param)
        // The same adId fills two parameters, and the splash is placed in splashContainer.
        adFactory!!.getSplash(
            this, adId, adId, splashContainer, null,
            1.0, 5000L, 5000
        )
    }

    override fun onBackPressed() {
        // Reports the back press, then the default back handling runs.
        EventReporter.report("report_launch_back_press")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate for it to apply to this window.
        setTheme(R.style.CaigeSplashTheme2)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        splashContainer = findViewById<ViewGroup>(R.id.splash_view)
        // Watches for home presses while the splash is visible. The watch is stopped in onDestroy.
        splashTimer = LifecycleHelper(this)
        splashTimer?.setOnHomePressListener { reportLaunchHomePress() }
        splashTimer?.startWatch()
        // The bar starts before the dialog is shown, so it keeps running behind it.
        showLoadingProgress()
        EventReporter.report("report_splash_page_show")
        // The extras are read before showPermissionDialog, because that call can reach requestAd
        // and toMain, which use them.
        try {
            adScenes = getIntent().getIntExtra(KEY_AD_SCENES, 1)
            tabType = getIntent().getIntExtra("tabType", 0)
            pageType = getIntent().getIntExtra("pageType", 0)
        } catch (e: java.lang.Exception) {
        }
        AttributionHelper.reportPoint(this, 100104)
        showPermissionDialog()
    }



    /**
     * Stops the loading bar, the ad config's retry and the home-press watch, clears any ad views
     * and releases the ad factory.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDisposable?.dispose()
        retryDisposable?.dispose()
        if (splashTimer != null) {
            splashTimer!!.stopWatch()
        }
        if (splashContainer != null) {
            splashContainer!!.removeAllViews()
        }
        // Setting the field to null after clearing it drops this activity's reference to the view
        // tree.
        splashContainer = null
        if (adFactory != null) {
            adFactory!!.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Extra key written by start() and read in onCreate.
         */
        const val KEY_AD_SCENES = "ad_scenes"

        /**
         * Process-wide flag. Once initAds has run, later SplashActivity instances for a user who
         * has already agreed skip it and only request the ad.
         */
        private var adsStarted = false


        /**
         * Launches the splash from any context with NEW_TASK. A call with only a context uses
         * scene 0, so once the user has agreed it goes straight to MainActivity with no ad. Launch
         * errors are ignored.
         */
        fun start(
            context: Context,
            adScenes: Int = 0,
            tabType: Int = 0,
            pageType: Int = 0
        ) {
            try {
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_AD_SCENES, adScenes)
                intent.putExtra("tabType", tabType)
                intent.putExtra("pageType", pageType)
                context.startActivity(intent)
            } catch (ignored: java.lang.Exception) {
            }
        }
    }
}
