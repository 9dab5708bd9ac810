package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.kingja.loadsir.core.LoadService
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.eventViewModel
import com.peltenia.video.app.ext.bindLoadMore
import com.peltenia.video.app.ext.bindLoadSir
import com.peltenia.video.app.ext.handleListState
import com.peltenia.video.app.ext.isFragmentReady
import com.peltenia.video.app.ext.setRefreshListener
import com.peltenia.video.app.ext.setUiTheme
import com.peltenia.video.app.ext.setupRecycler
import com.peltenia.video.app.ext.showLoading
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.ArrayResHelper
import com.peltenia.video.app.util.AuthHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.app.util.ViewAnimator
import com.peltenia.video.app.weight.recyclerview.DefineLoadMoreView
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.commonfunction.attribution.AttributionHelper
import com.peltenia.video.data.model.bean.AnswerExtractConfig
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import com.peltenia.video.data.model.bean.IngotsWithdrawBean
import com.peltenia.video.data.model.bean.LoginUserInfoVo
import com.peltenia.video.databinding.FragmentVideoBinding
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.DelayObservable
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.compress.ToastHelper
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.home.play.VideoPlayer
import com.peltenia.video.home.play.adapter.VideoPlayAdapter
import com.peltenia.video.home.play.entity.HomeVideoEntity.RespData
import com.peltenia.video.home.play.viewpager.ViewPagerLayoutManager
import com.peltenia.video.ui.widget.BarrageView
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.ui.widget.DoubleRewardTipDialog
import com.peltenia.video.ui.widget.EverydayWithdrawDialog
import com.peltenia.video.ui.widget.FirstGuideDialog
import com.peltenia.video.ui.widget.IngotsWithdrawDialog
import com.peltenia.video.ui.widget.LotteryDialog
import com.peltenia.video.ui.widget.WinningDialog
import com.peltenia.video.ui.widget.WithdrawFastDialog
import com.peltenia.video.ui.widget.WithdrawRedPackedDialog
import com.peltenia.video.ui.widget.WithdrawTipsDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.peltenia.video.data.model.bean.PayResult
import com.peltenia.video.compress.AlipayAuthHelper
import com.peltenia.video.viewmodel.request.RequestMineViewModel
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.peltenia.video.viewmodel.state.HomeViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclick
import net.lucode.hackware.magicindicator.buildins.UIUtil
import kotlin.concurrent.thread

/**
 * 首页fragment
 */
class HomeFragment : BaseVbFragment<HomeViewModel, FragmentVideoBinding>(),
    IngotsWithdrawDialog.OnClickBack, LotteryDialog.Listener {

    /**
     * Playback resumes through a 20 ms post on the fragment's view, so nothing is resumed when the
     * view is already gone.
     */
    override fun onResume() {
        super.onResume()
        view?.postDelayed({
            Jzvd.goOnPlayOnResume()
        }, 20)
        // pendingAction is handled once per resume. For 1 the entry is clicked only while progress
        // is below the target, so with answeredCount 3 and answerTaskTarget 10 the click shows the
        // remaining-count toast rather than the lottery.
        when (pendingAction) {
            1 -> {
                if (answeredCount!! < answerTaskTarget!!) {
                    mViewBind.rltCenterLeftAnswerWithdraw.callOnClick()
                }
            }
            2 -> {
                // Without its data the entry opens nothing: it opens when the data comes.
                if (ingotsWithdrawBean == null) return
                mViewBind.rltCenterRightIngotsWithdraw.callOnClick()
            }
        }
        // Reached for 0, for 1, and for 2 once its data is loaded; the early return above skips
        // this reset, so the ingotsWithdrawLiveData observer can still act on 2 when the data
        // arrives.
        pendingAction = 0
    }

    /**
     * Kept in the companion object, so it is one value shared by every instance and can be set by
     * code that holds no reference to this fragment.
     */
    companion object {
        // 恢复页面时待执行的入口点击（1：答题提现，2：元宝提现）
        internal var pendingAction = 0
    }

    /**
     * Sign of the latest onScrolled dy. onVideoPageSelected reads it at SCROLL_STATE_IDLE and
     * reports the page above as skipped only when it is true.
     */
    private var isScrollingDown = false
    private var hasPreloadedFirstVideo = false // 预加载第一个视频标记（避免重复预播）
    internal val logTag = "HomeFragment" // 日志标签
    /**
     * Adapter position last reported by ViewPagerLayoutManager.onPageSelected; the scroll listener
     * hands it to onVideoPageSelected when scrolling stops.
     */
    private var currentPosition = 0

    //********************************************************弹框*******************************************************************************
    private var lotteryDialog: LotteryDialog? = null // 抽奖弹框

    /**
     * Kept so that onRecordClick and onWithdraw can dismiss the dialog the ingots entry opened.
     */
    private var ingotsWithdrawDialog: IngotsWithdrawDialog? = null // 元宝提现弹框
    /**
     * Stays null until ingotsWithdrawLiveData first emits; until then the ingots entry only
     * reports its click, and a pending ingots action waits in pendingAction.
     */
    private var ingotsWithdrawBean: IngotsWithdrawBean? = null

    //********************************************************本地数据*******************************************************************************
    internal var notShowVideoList = ArrayList<RespData>() // 未显示的视频缓存
    /**
     * True while one delayed save of notShowVideoList is scheduled; saveNotShowVideoList ignores
     * further requests until its worker thread clears the flag.
     */
    internal var isSavingLocalVideoList = false
    private var isLoadingMore = false

    /**
     * Assigned by bindLoadMore in initView and passed to setUiTheme by the appColor observer; a
     * read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreFootView: DefineLoadMoreView

    /**
     * Starts at 0, so before anything has played getElapsedSincePlay returns the whole current
     * epoch time in milliseconds.
     */
    private var lastPlayTime = 0L // 记录上次播放时间（用于计算作答耗时）

    //********************************************************倒计时任务*******************************************************************************
    private var reliveCountdownJob: Job? = null // 复活/双倍倒计时任务
    /**
     * startAutoScrollNextVideo replaces this job; onAdShow, onVideoPageSelected and onDestroyView
     * cancel it through cancelAutoScrollJob.
     */
    private var autoScrollJob: Job? = null // 自动滑动视频任务
    /**
     * Countdown that shows the hand guide on the current page; every playVideoAt and every
     * auto-scroll restarts it through startAutoShowHandGuide.
     */
    private var handGuideJob: Job? = null

    //********************************************************答题状态*******************************************************************************
    private var clickedItemIndex = 0
    /**
     * Whether the current page has been answered: set by an answer click and rebuilt from isSubmit
     * when a page settles. showReliveOrDoubleView returns early while it is false, and it also
     * gates the streak view, the auto-scroll after an ad closes and the auto-scroll cancel when an
     * ad shows.
     */
    private var itemAnswered = false
    /**
     * Also decides, in onAdClose, whether a rewarded ad counts as a relive or as a double, and, in
     * onVideoPageSelected, whether leaving the page ends the streak.
     */
    private var isReliveViewShow = false // 标记复活倒计时是否正在显示
    /**
     * Reward for the next right answer. calculateGold writes it from a worker thread, so a read
     * right after a cash update may still see the result for the previous total.
     */
    internal var cashAmount = 0.0
    /**
     * Set by processClick: 0 for a relive, 30% of cashAmount for a double. onAdClose uses it only
     * while doubleMaxCash is still 0.
     */
    private var doubleAmount = 0.0
    /**
     * Start of the current hand-guide countdown; the guide shows only when more than 5000 ms have
     * passed since this time.
     */
    private var lastHandGuideTime = 0L

    private var lastInterval = 0 // 上一次答错数（连对中断判断）
    private var continuousCount = 0 // 连续答对次数（持久化到SP）
    /**
     * Latch that stops updateEveryDayWithdrawView from requesting the daily tasks on two calls in
     * a row for a reached target; any call that does not request clears it.
     */
    private var everydayWithdrawTriggered = false

    /**
     * Amount sent with a rewarded double. showReliveOrDoubleView sets it to 30% of cashAmount with
     * a floor of 0.04, so a cashAmount of 0.1 gives 0.04.
     */
    private var doubleMaxCash = 0.0
    /**
     * The answerLogId of the latest cash update; every reportDouble sends it.
     */
    private var currentCashLevel = 0

    //********************************************************用户数据存储*******************************************************************************
    private var userRightAnswer = 0 // 用户答对总数

    private var userTotalAnswer = 0 // 用户答题总数

    private var userYuanBaoNum = 0 // 用户元宝余额
    /**
     * Filled from userInfoViewModel.userInfo and passed into each LotteryDialog.
     */
    private var userScoreNum = 0

    /**
     * Balance taken from answerWithdrawLiveData and from refreshing currentCash events.
     * updateEveryDayWithdrawData copies it into each daily task, and onAdShow measures the gap to
     * the maximum from it.
     */
    private var userCashNum = 0.0
    /**
     * Balance the text view last reached. The count-up animation starts from it and moves it to
     * the target only when the animation ends.
     */
    private var displayedCash = 0.0

    /**
     * Makes requestReadPhonePermission ask at most once per fragment instance, although both
     * lazyLoadData and the login observer call it.
     */
    private var permissionRequested = false
    /**
     * Prize slots passed to every LotteryDialog, cut to the first 8 entries of the latest config.
     */
    private var answerExtractConfigs = ArrayList<AnswerExtractConfig>()

    /**
     * Both are written with non-null values by updateAnswerProgress. Until it first runs, the
     * defaults 0 and 1000 make the answer entry show the remaining-count toast, with 1000 to go.
     */
    private var answeredCount: Int? = 0 // 已答题数（现金提现进度）
    private var answerTaskTarget: Int? = 1000 // 现金任务目标题数

    //********************************************************每日提现*******************************************************************************
    private var everydayWithdrawList = ArrayList<EverydayWithdrawBean>()
    /**
     * The daily task whose claim entry was tapped last; its id goes to reportDailyTaskInfo, and
     * the status result is matched against it.
     */
    private var everydayWithdrawBean: EverydayWithdrawBean? = null
    /**
     * The daily list dialog opened by its entry; it is dismissed on status 1 and when a daily
     * withdrawal is reported.
     */
    private var everydayWithdrawDialog: EverydayWithdrawDialog? = null

    /**
     * True from a rewarded relive until the next answer click. While it is true, leaving the page
     * keeps the streak that a shown relive offer would otherwise reset.
     */
    private var adRewardPending = false
    /**
     * Source of the withdrawal dialog confirmed last, written in the showWithdrawDialog callbacks.
     */
    private var withdrawClickSource = 0

    //********************************************************上报操作*******************************************************************************
    private val reportParams = HashMap<String, String>() // 通用上报参数

    //******************************************************** 提现结果 *******************************************************************************
    private var winningDialog: WinningDialog? = null

    //********************************************************微信弹窗*******************************************************************************
    private lateinit var wxLoginDialog: WxLoginDialog

    //********************************************************VM初始化 *******************************************************************************
    private val loginViewModel: RequestLoginViewModel by viewModels()
    /**
     * Each view model is scoped to this fragment through viewModels(); accessors further down hand
     * three of them to other code in the module.
     */
    private val homeViewModel: RequestHomeViewModel by viewModels()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val mineViewModel: RequestMineViewModel by viewModels()
    /**
     * Created in initView by bindLoadSir; its retry shows the loading state and asks for a fresh
     * first page.
     */
    private lateinit var loadService: LoadService<Any>

    /**
     * 视频列表适配器
     */
    private val articleAdapter: VideoPlayAdapter by lazy {
        // Built on first use, which is the setupRecycler call in initView.
        VideoPlayAdapter()
    }

    /**
     * Adds nothing to the base class's initData.
     */
    override fun initData() {
        super.initData()
    }

    /**
     * The sign-in check runs first. At that point the list has no children, so its playVideoAt(0)
     * finds nothing, and the first page plays later through onFirstChildAttached or the data
     * observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showWxLoginIfNeeded()
        //初始化异常布局
        loadService = mViewBind.swipeRefresh.bindLoadSir {
            // Retry path of the load-state layout: show loading again and fetch a refreshed first
            // page.
            loadService.showLoading()
            homeViewModel.getHomeData(true)
        }

        // 初始化视频列表适配器
        val videoLayoutManager = ViewPagerLayoutManager(context, 1)
        mViewBind.videoAnswerRecyclerview.setupRecycler(
            videoLayoutManager,
            articleAdapter,
        )

        // The footer's callback asks for the next page (false means no refresh) and marks that a
        // load-more is running.
        loadMoreFootView = mViewBind.videoAnswerRecyclerview.bindLoadMore {
            LogUtils.i(logTag, "LoadingMore")
            homeViewModel.getHomeData(false)
            isLoadingMore = true
        }

        // Page handling waits for the scroll to settle: every state change is logged, and only
        // SCROLL_STATE_IDLE runs onVideoPageSelected for the stored position and direction.
        mViewBind.videoAnswerRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtils.i(
                    "Devfox", "class = HomeFragment,method = onScrollStateChanged $newState"
                )

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onVideoPageSelected(currentPosition, isScrollingDown)
                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // 更新滑动方向
                isScrollingDown = dy > 0
            }
        })

        // ViewPagerLayoutManager reports page changes here. The selected position is only stored;
        // the page itself is handled by the idle branch of the scroll listener.
        videoLayoutManager.setListener(object : ViewPagerLayoutManager.ViewPagerListener {
            // The list's first page is there only now, after the load that asked it to play.
            override fun onFirstChildAttached() {
                if (VideoPlayer.autoPlay) playVideoAt(0)
            }
            override fun onPageSelected(position: Int, isNext: Boolean, auto: Boolean) {
                currentPosition = position
                mViewBind.videoAnswerRecyclerview.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }

            override fun onPageReleased(isInitComplete: Boolean, position: Int) {}
        })

        // Pull-to-refresh reloads the first page; the data observer then replaces the list and
        // plays the first child again.
        mViewBind.swipeRefresh.setRefreshListener { homeViewModel.getHomeData(true) }

        // 视频答题按钮点击事件
        articleAdapter.run {
            // Called with the adapter position and the chosen option's text; the answer counts as
            // right when the item's subjectName equals that text.
            setAnswerClickListener(object : VideoPlayAdapter.AnswerClickListener {
                override fun onAnswerClick(
                    position: Int,
                    sort: Int,
                    answerName: String,
                ) {
                    LogUtils.i("OnItemClick $position")
                    // The position answered last is the base from which startAutoScrollNextVideo
                    // computes the next page.
                    clickedItemIndex = position
                    val bean = data[position]

                    // These resets come before showReliveOrDoubleView, which returns early unless
                    // itemAnswered is true and then stores its own isReliveViewShow.
                    itemAnswered = true
                    adRewardPending = false
                    isReliveViewShow = false
                    // Read now from the first attached child, so the branch below follows the
                    // option views of the page that was just answered.
                    val showRedBag = hasRedBagItem
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method = onAnswerItemClick ${guideItemFlag()}"
                    )

                    if (data[position].subjectName.equals(answerName)) {
                        LogUtils.i("Devfox", "class = HomeFragment,method = initView right")

                        // isSubmit 1 marks a right answer, 2 a wrong one and 0 none;
                        // onVideoPageSelected rebuilds itemAnswered from it, and reportVideoEvent
                        // reports pages left at 0.
                        bean.isSubmit = 1
                        // The first argument is the result code: 1 here, 0 for a wrong answer, and
                        // 2 when reportVideoEvent reports a skipped page.
                        homeViewModel.reportUserAnswerData(
                            1,
                            cashAmount,
                            0,
                            getElapsedSincePlay(),
                            guideItemFlag(),
                            redBagItemFlag,
                            bean.id.toLong()
                        )
                        playRewardTipsAnim(mViewBind.rewardCashView)
                        showRedPackedAnimation()

                        ActionTracker.report(0)

                        ActionTracker.report(5)
                        //不显示红包 展示双倍入口
                        if (!showRedBag) {
                            LogUtils.i(logTag, "not isShowRedBag")
                            showReliveOrDoubleView(false)
                            EventReporter.report("report_home_answer_double_show")
                        } else {//显示红包 看广告
                            LogUtils.i(logTag, "")
                            showAd(5)
                        }

                        // 处理广告间隔
                        val adInterval = AdConfigManager.getInstance().getAnswerInterval()
                        if (adInterval > 0) {
                            AnswerItemView.sRightNumber = AnswerItemView.sRightNumber + 1

                            val isEnableAd = (AnswerItemView.sRightNumber + 2) % adInterval == 0
                            if (isEnableAd) {
                                preLoadAd(5)
                            }
                        }

                        reportParams["answer_result"] = ""
                        EventReporter.reportWithParams(
                            "report_home_answer_item_click", reportParams
                        )

                        // The auto-scroll with a count of 10 starts only once the stored
                        // isFirstDouble flag is false.
                        val isFirstDouble = SpHelper.getBoolean("isFirstDouble", true)
                        if (!isFirstDouble) {
                            startAutoScrollNextVideo(10)
                        }

                    } else {

                        LogUtils.i("Devfox", "class = HomeFragment,method = initView wrong")
                        bean.isSubmit = 2
                        homeViewModel.reportUserAnswerData(
                            0,
                            0.0,
                            0,
                            getElapsedSincePlay(),
                            guideItemFlag(),
                            redBagItemFlag,
                            bean.id.toLong()
                        )
                        ActionTracker.report(1)

                        // A wrong answer opens the relive offer; it needs itemAnswered, which was
                        // set above.
                        showReliveOrDoubleView(true)
                        SpHelper.putInt("continuousNum", continuousCount)

                        reportParams["answer_result"] = ""
                        EventReporter.reportWithParams(
                            "report_home_answer_item_click", reportParams
                        )
                        EventReporter.report("report_home_answer_relive_show")

                        // This overwrites the streak saved just above, so after a wrong answer the
                        // stored continuousNum is 0.
                        SpHelper.putInt("continuousNum", 0)
                        // As for a right answer, auto-scroll waits until the stored isFirstRelive
                        // flag is false.
                        val isFirstRelive = SpHelper.getBoolean("isFirstRelive", true)
                        if (!isFirstRelive) {
                            startAutoScrollNextVideo(10)
                        }
                    }
                }

            })
        }

        //弹幕
        showBarrageView()
        // The switch starts from the stored preference, which is on by default.
        mViewBind.switchBarrage.setChecked(SpHelper.getBoolean("show_barrage_view", true))
        // Local flag captured by the listener below; it marks the listener calls caused by
        // reverting the switch.
        var revertingBarrage = false
        mViewBind.switchBarrage.setOnCheckedChangeListener { defaultBtn, isChecked ->
            // The revert below calls back here; it is no new tap.
            if (revertingBarrage) return@setOnCheckedChangeListener
            // A second toggle within 700 ms is reverted and not saved.
            if (TimeUtil.isRepeatedCall(700)) {
                revertingBarrage = true
                defaultBtn.setChecked(!isChecked)
                revertingBarrage = false
                return@setOnCheckedChangeListener
            }
            // Saved before the view changes, because showBarrageView reads the preference again
            // and returns at once while it is off.
            SpHelper.putBoolean("show_barrage_view", defaultBtn.isChecked)
            if (isChecked) {
                mViewBind.viewBarrage.visibility = View.VISIBLE
                showBarrageView()
            } else {
                mViewBind.switchBarrage.setChecked(false)
                mViewBind.viewBarrage.stopBarrage()
                mViewBind.viewBarrage.visibility = View.GONE
            }
        }

        // 顶部提示缩放动画
        val currentActivity: Activity? = activity
        if (currentActivity != null) {
            if (!currentActivity.isFinishing) {
                ViewAnimator.pulseScale(mViewBind.llTopHint)
            }
        }

        EventReporter.report("report_home_barrage_click")

        // Binds every withdrawal entry; the handlers read fields that the observers fill in later.
        withDrawData()

    }

    /**
     * Without the stored login status only the loading state and the tab exposure report run, and
     * the sign-in prompt from initView leads on. With it, the cached list is replayed first and
     * its remaining size picks the request: 0 asks for a refreshed first page, 1 to 4 for the next
     * page, and 5 or more for nothing.
     */
    override fun lazyLoadData() {
        loadService.showLoading()

        if (SpHelper.hasKey("wx_login_status")) {
            loadLocalDataIfNeeded()

            // Counts cached videos not yet shown; loadLocalDataIfNeeded leaves out the first one,
            // so a cache of 5 gives 4 here and triggers a load-more.
            val localVideoSize = notShowVideoList.size
            LogUtils.i(logTag, "localVideoSize = $localVideoSize")
            if (localVideoSize <= 0) {
                homeViewModel.getHomeData(true)
            } else if (localVideoSize < 5) {
                homeViewModel.getHomeData(false)
            }

            homeViewModel.getAnswerWithdrawConfig()
            homeViewModel.getIngotsWithdrawConfig()
            userInfoViewModel.requestUserAccountInfo()
            mineViewModel.requestMineWithdrawConfig()
            homeViewModel.requestDailyTaskInfo()
            requestReadPhonePermission()
        }
        // 页面曝光统计
        EventReporter.report("report_home_tab_show")
    }


    override fun createObserver() {

        // 微信登录成功回调
        eventViewModel().wxLoginCode.observeInFragment(this) { authCode ->
            if (::wxLoginDialog.isInitialized) wxLoginDialog.dismiss()
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver")
            // The dialog is lateinit and exists only when no login status was stored, hence the
            // isInitialized check; the code is then exchanged through loginViewModel, whose
            // userInfo result reaches the observer below.
            loginViewModel.login(authCode)
        }

        //登陆成功，获取了用户信息
        loginViewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver333")
            // Both sign-in paths end in this observer: the code exchange above and
            // loginWithAlipay's visitor login, which posts to the same LiveData. The first-guide
            // dialog shows while the stored hasShow_first_guide flag is false; this observer does
            // not set it.
            val hasShowFirstGuide =
                SpHelper.getBoolean("hasShow_first_guide", false)
            if (!hasShowFirstGuide) {
                FirstGuideDialog(requireContext()).show()
            }
            // The user info is written on a worker thread; after a win it is read back for the
            // barrage entry.
            thread {
                SpHelper.putObject("wx_login_info", userInfo)
            }
            requestReadPhonePermission()
            // LoginSuccessAction is built from this fragment and the user info and invoked at
            // once.
            LoginSuccessAction(this, userInfo)()
        }

        // 首页视频数据观察者
        homeViewModel.homeDataLiveData.observe(viewLifecycleOwner) { data ->
            //处理视频列表
            handleListState(data, articleAdapter, loadService, mViewBind.videoAnswerRecyclerview, mViewBind.swipeRefresh)

            // Each page result first goes through handleListState. The first video URL is then
            // handed to the proxy once per fragment, the first child plays, and the whole page is
            // queued in the local cache.
            if (!hasPreloadedFirstVideo) {
                val listSize = data.listData?.size ?: 0
                if (listSize > 0) {
                    try {
                        // proxy!! throws when the proxy is null; the catch keeps that from
                        // stopping the list update.
                        YoYoApplication.instance.proxy!!.getProxyUrl(articleAdapter.data[0].playUrl)
                    } catch (_: Throwable) {
                        // 忽略预载异常，不影响主流程
                    }
                    hasPreloadedFirstVideo = true
                }
            }

            // 标记自动播放
            VideoPlayer.autoPlay = true
            // Runs for refreshes and load-more pages alike.
            playVideoAt(0)

            // 缓存本地视频列表
            updateLocalVideoList(data.listData, false)
        }

        // Applies the theme color to the refresh layout, the load-state views and the load-more
        // footer.
        appViewModel().appColor.observeInFragment(this) {
            setUiTheme(it, mViewBind.swipeRefresh, loadService, loadMoreFootView)
        }

        //答对余额
        homeViewModel.userCashInfoLiveData.observe(viewLifecycleOwner) {
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver get current cash")
            currentCashLevel = it.answerLogId

            // Shows the result of an answer. The reward text uses cashAmount before calculateGold
            // computes it again, and the balance text counts up from displayedCash 2500 ms later,
            // after the red-packet flight.
            mViewBind.tvRewardCash.text = "+$cashAmount"
            val withdrawLeft = mViewBind.tvWithdrawLeft
            mViewBind.tvRewardCash.postDelayed({
                showTextIncreaseAnimation(displayedCash.toFloat(), it.userHaveCashNum.toFloat(), withdrawLeft)
            }, 2500)

            updateAnswerProgress(it.answerTaskProgress)
            // When progress equals the stored answerTaskDemand the entry is clicked in code;
            // updateAnswerProgress has just set answeredCount to the capped value, so at 50 of 50
            // that click opens the lottery.
            if (it.answerTaskProgress == SpHelper.getInt("answerTaskDemand", 0)) {

                mViewBind.rltCenterLeftAnswerWithdraw.performClick()
            }
            updateEveryDayWithdrawView(it.dayRightAnswer)
            eventViewModel().dayRightAnswerNum.value = it.dayRightAnswer
            userRightAnswer = it.rightAnswer // 更新答对总数
            userTotalAnswer = it.totalAnswer // 更新答题总数
            SpHelper.putInt("userRightAnswer", it.rightAnswer)
            SpHelper.putInt("userTotalAnswer", it.totalAnswer)
            SpHelper.putInt("answerTaskProgress", it.answerTaskProgress)
            // Posted with isRefresh false, so this fragment's own currentCash observer ignores it
            // and the delayed animation alone moves the text.
            eventViewModel().currentCash.value = CurrentCashBean(it.userHaveCashNum, false)
            eventViewModel().userRightAnswerNum.value = it.rightAnswer
            eventViewModel().userTotalAnswerNum.value = it.totalAnswer
            SpHelper.putDouble("userHaveCashNum", it.userHaveCashNum)
            // Computes the next reward from the new right-answer total on a worker thread.
            calculateGold(it.rightAnswer, false)

            // The streak view updates only for a page answered here, not for cash updates that
            // arrive after a page change.
            if (itemAnswered) {
                showContinuousView(it.totalAnswer, it.rightAnswer)
            }

            // awardType 1 adds a toast with the formatted reward.
            if (it.awardType == 1) {
                ToastHelper.showCustomToast(
                    "" + MoneyFormatter.formatMoney(cashAmount) + "",
                    null,
                    2
                )
            }
        }
        // Full withdrawal config: the balance text is set directly without animation, the counters
        // go to SpHelper and eventViewModel, and the wrong-answer baseline for showContinuousView
        // is set.
        homeViewModel.answerWithdrawLiveData.observe(viewLifecycleOwner) {
            mViewBind.tvWithdrawLeft.text = it.userHaveCashNum.toString() + ""
            eventViewModel().userRightAnswerNum.value = it.userRightAnswer
            userRightAnswer = it.userRightAnswer // 更新答对总数
            userTotalAnswer = it.userTotalAnswer // 更新答题总数
            SpHelper.putInt("userRightAnswer", it.userRightAnswer)
            SpHelper.putInt("userTotalAnswer", it.userTotalAnswer)
            // Stored before updateAnswerProgress, which reads it back as the task target.
            SpHelper.putInt("answerTaskDemand", it.answerTaskDemand)
            updateAnswerProgress(it.answerTaskProgress)
            SpHelper.putDouble("userHaveCashNum", it.userHaveCashNum)
            SpHelper.putInt("answerTaskProgress", it.answerTaskProgress)
            userCashNum = it.userHaveCashNum
            displayedCash = it.userHaveCashNum
            // 刷新用户余额
            eventViewModel().currentCash.value = CurrentCashBean(it.userHaveCashNum, true)

            calculateGold(it.userRightAnswer, true)
            updateEveryDayWithdrawView(it.userRightAnswerDay)

            updateCashDisplay(it.userHaveCashNum)
            // Wrong answers so far: 20 answers with 17 right give 3, and a later cash update with
            // the same difference counts as a continued streak.
            lastInterval = it.userTotalAnswer - it.userRightAnswer

            // 更新抽奖配置列表（最多8个）
            answerExtractConfigs.clear()
            // At most 8 slots go to the lottery, while preCacheLotteryImages below receives the
            // full list.
            if (it.answerExtractConfig.size > 8) {
                answerExtractConfigs.addAll(it.answerExtractConfig.subList(0, 8))
            } else {
                answerExtractConfigs.addAll(it.answerExtractConfig)
            }

            preCacheLotteryImages(it.answerExtractConfig)
        }

        //元宝余额
        homeViewModel.ingotsWithdrawLiveData.observe(viewLifecycleOwner) {
            LogUtils.i(
                "Devfox", "class = HomeFragment,method = createObserver ingotsWithdrawConfig = $it"
            )
            // The ingots count is shown at once, and a pending ingots action from onResume runs
            // here only while the fragment is resumed.
            mViewBind.tvIngotsNum.text = it.userHaveYuanBaoNum.toString()
            SpHelper.putInt("userHaveYuanBaoNum", it.userHaveYuanBaoNum)
            ingotsWithdrawBean = it
            userYuanBaoNum = it.userHaveYuanBaoNum
            if (pendingAction == 2 && isResumed) {
                pendingAction = 0
                mViewBind.rltCenterRightIngotsWithdraw.callOnClick()
            }

        }

        // 广告奖励观察者
        homeViewModel.adRewardLiveData.observe(viewLifecycleOwner) {
            // After 1 s the counter is wound back by this reward, so the count-up after the flight
            // runs from the old balance to the new one: a balance of 120 with a reward of 20
            // animates from 100 to 120.
            mViewBind.imgIngots.postDelayed({
                userYuanBaoNum = it.userHaveYuanBaoNum - it.yuanBao
                // view is checked because the one-second delay can outlive the fragment's view.
                if (view != null) showIngotsRedPacked(it.yuanBao)
                ActionTracker.report(0)
                ActionTracker.report(5)
                LogUtils.i(
                    "Devfox",
                    "class = HomeFragment,method = ingotsAdded $itemAnswered"
                )
            }, 1000)
            // The refresh request is issued from a newly started thread.
            thread {
                homeViewModel.getIngotsWithdrawConfig()
            }
        }

        // 抽奖结果观察者
        homeViewModel.lotteryLiveData.observe(viewLifecycleOwner) {
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver 中奖啦？$it")

            // prizeType and winningAmount are added to the shared reportParams without clearing
            // it, so keys from earlier reports go with this one; the answer config is refreshed
            // for every prize type.
            reportParams["prizeType"] = it.prizeType.toString()

            reportParams["winningAmount"] = it.winningAmount.toString()

            when (it.prizeType) {
                2 -> {
                    // 提现奖励
                    winningDialog = WinningDialog(requireContext(), it.winningAmount)
                    // A newly built dialog is not showing, so this check always passes and the
                    // dialog shows.
                    if (!winningDialog!!.isShowing) {
                        winningDialog?.show()
                    }
                    val wxUserInfo = SpHelper.getBean(
                        "wx_login_info", LoginUserInfoVo::class.java
                    )
                    // A barrage entry for the win appears only with stored user info and the
                    // barrage switch on.
                    if (wxUserInfo != null) {
                        if (mViewBind.switchBarrage.isChecked) {
                            mViewBind.viewBarrage.addBarrage(
                                wxUserInfo.nickName!!,
                                it.winningAmount.toString() + "",
                                wxUserInfo.headImageUrl!!
                            )
                        }
                    }
                    homeViewModel.getIngotsWithdrawConfig() // 刷新元宝配置
                }
                3 -> {
                    // 元宝奖励，刷新元宝配置
                    homeViewModel.getIngotsWithdrawConfig()
                }

            }
            homeViewModel.getAnswerWithdrawConfig()
            EventReporter.reportWithParams("report_withdraw_answer_withdraw_status", reportParams)

        }

        //每日提现配置
        homeViewModel.everydayWithdrawLiveData.observe(viewLifecycleOwner) { eWList ->
            LogUtils.i(
                "Devfox",
                "class = HomeFragment,method = createObserver everydayWithdrawConfig "
            )
            // The current task is the first one not yet expired (status below 4); with none, the
            // progress view falls back to 100.
            val currentEverydayWithdrawBean =
                eWList.firstOrNull { item -> item.status < 4 }
            everydayWithdrawList.clear()
            everydayWithdrawList.addAll(eWList)
            updateEveryDayWithdrawView(currentEverydayWithdrawBean?.currentNum ?: 100)
        }

        //每日提现结果
        homeViewModel.everydayWithdrawStatusLiveData.observe(viewLifecycleOwner) {
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver $it")
            // The result dialog shows only when taskInfo holds the task tapped last; its amount is
            // addAmount plus currentMoney, and confirming reloads the daily tasks.
            val myRecord = it?.taskInfo?.firstOrNull { item ->
                item.taskId == everydayWithdrawBean?.id
            }
            if (myRecord != null) {
                WithdrawTipsDialog(requireContext(),
                    (everydayWithdrawBean?.let { bean -> bean.addAmount + everydayWithdrawBean?.currentMoney!! }).toString(),
                    (everydayWithdrawBean?.taskExtractCountdown).toString(),
                    2,
                    everydayWithdrawBean,
                    object : WithdrawTipsDialog.WithdrawTipsListener {
                        override fun onConfirm() {
                            homeViewModel.requestDailyTaskInfo()
                        }
                    }).show()
            }

        }

        // 每日提现列表按钮点击观察者
        eventViewModel().everydayWithdrawClick.observeInFragment(this) {
            // Status of the tapped daily task: 1 closes the list, 2 opens the lottery in mode 6
            // with the task's addAmount and remembers the task, 3 shows a toast with a custom
            // layout at the top, and 4 only logs.
            when (it.status) {
                1 -> {
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method = convert 每日提现-->继续答题"
                    )
                    everydayWithdrawDialog?.dismiss()
                }
                2 -> {
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method = convert 每日提现-->去领取"
                    )

                    if (lotteryDialog != null) {
                        lotteryDialog = null
                    }
                    lotteryDialog = LotteryDialog(
                        requireContext(),
                        answerExtractConfigs,
                        6,
                        userScoreNum,
                        userTotalAnswer,
                        userYuanBaoNum,
                        it.addAmount.toDouble(),
                        this
                    )
                    lotteryDialog?.show()
                    everydayWithdrawBean = it
                    ActionTracker.report(13)
                }
                3 -> {
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method = convert 每日提现-->提现"
                    )
                    Toaster.setView(R.layout.custom_toast_system_maintain_view)
                    // 48 is the value of Gravity.TOP.
                    Toaster.setGravity(48)
                    Toaster.show("")
                }
                4 -> {
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method = convert 每日提现-->已过期"
                    )
                }
            }
        }

        eventViewModel().currentCash.observeInFragment(this) {
            // Only events with isRefresh true change the balance here; answer updates post false
            // and animate the text themselves.
            if (it.isRefresh) {
                userCashNum = it.money
                displayedCash = it.money
                mViewBind.tvWithdrawLeft.text = it.money.toString() + ""
                updateCashDisplay(it.money)

            }
        }

        // 打开答题抽奖弹框
        eventViewModel().showAnswerLottery.observeInFragment(this) {
            // Opens the lottery in mode 4 with no extra amount, the same dialog the answer entry
            // opens.
            if (lotteryDialog != null) {
                lotteryDialog = null
            }
            lotteryDialog = LotteryDialog(
                requireContext(),
                answerExtractConfigs,
                4,
                userScoreNum,
                userTotalAnswer,
                userYuanBaoNum,
                0.0,
                this
            )
            lotteryDialog?.show()
            ActionTracker.report(13)
        }

        // Observed with the fragment itself as owner, not viewLifecycleOwner; it keeps the score
        // for the lottery and passes the risk record to AntiFraudManager.
        userInfoViewModel.userInfo.observe(this) {
            LogUtils.i("Devfox", "class = HomeFragment,method = createObserver $it")
            userScoreNum = it.userHaveScoreNum
            AntiFraudManager.getInstance().handleRiskPunishRecord(it?.riskPunishRecord, true)
        }
    }

    // 查看提现记录
    override fun onRecordClick() {
        // Navigates to the withdrawal records and closes the ingots dialog.
        nav().navigateAction(R.id.action_mainfragment_to_withdrawRecordFragment)
        ingotsWithdrawDialog?.dismiss()
    }

    // 抽奖弹窗关闭事件
    override fun onLotteryDismiss() {
        // Clearing the reference lets showWithdrawDialog skip its dismiss when no lottery is open.
        lotteryDialog = null
    }

    /**
     * A withdrawal chosen in the ingots dialog; requestWithdraw uses the type to choose between a
     * lottery report and a user withdrawal.
     */
    override fun onWithdraw(amount: Double, type: Int) {
        ingotsWithdrawDialog?.dismiss()

        withdrawCash(amount, type)
    }

    /**
     * withdrawType arrives in showWithdrawDialog's amount parameter, which is later sent as the
     * input amount of reportLotteryInfo.
     */
    override fun onLotteryWithdraw(
        withdrawType: Int,
        currentWithDrawAmount: Double,
        clickSource: Int,
    ) {
        showWithdrawDialog(withdrawType, currentWithDrawAmount, clickSource)
    }

    /******************************************** 内部函数区域  ******************************************************************/

    internal fun callGetHomeViewModel() = homeViewModel

    /**
     * Together with callGetHomeViewModel above, these expose the private view models and the
     * ingots animation to other code in the module.
     */
    internal fun callGetUserInfoViewModel() = userInfoViewModel

    internal fun callGetMineViewModel() = mineViewModel

    internal fun callShowIngotsAddAnimation(value: Int) = showIngotsAddAnimation(value)

    /** Takes a guide off the screen. */
    internal fun callRemoveGuideView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Without a stored login status autoplay is turned off and the sign-in dialog opens; its
     * Alipay path receives the dialog so it can close it. With a status autoplay is turned on at
     * once.
     */
    private fun showWxLoginIfNeeded() {
        val hasWxLoginStatus = SpHelper.hasKey("wx_login_status")

        if (!hasWxLoginStatus) {
            VideoPlayer.autoPlay = false
            wxLoginDialog =
                WxLoginDialog(mActivity, object : WxLoginDialog.LoginCallback {
                    override fun onWxLogin() = AuthHelper.login(mActivity)

                    override fun onAlipayLogin() = loginWithAlipay(loginViewModel, userInfoViewModel, wxLoginDialog)
                })
            wxLoginDialog.setOnDismissListener { }
            wxLoginDialog.show()
        } else {
            VideoPlayer.autoPlay = true
            playVideoAt(0)
        }
    }

    /**
     * 加载本地缓存视频列表，有数据时先展示并播放第一个视频
     */
    private fun loadLocalDataIfNeeded() {
        val startTime = System.currentTimeMillis()
        // The cached list is read back as ArrayList<RespData> through a Gson TypeToken; null,
        // meaning nothing is stored, skips the replay below.
        val list = SpHelper.getObject(
            "local_video_list", object : TypeToken<ArrayList<RespData>>() {}.type
        ) as ArrayList<RespData>?

        SpHelper.putObject("local_video_list", list)

        LogUtils.i(
            logTag,
            "loadLocalDataIfNeed use ${System.currentTimeMillis() - startTime}"
                    + "， size = ${list?.size}"
        )

        // A non-empty cache is shown as a successful refresh, and every entry but the first is
        // queued again and saved after 1000 ms, the first being the page about to play.
        if (list != null && list.isNotEmpty()) {
            try {
                val listState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    isFirstEmpty = false,
                    listData = list
                )

                handleListState(
                    listState,
                    articleAdapter,
                    loadService,
                    mViewBind.videoAnswerRecyclerview,
                    mViewBind.swipeRefresh
                )
                updateLocalVideoList(list, true)

                // 预播第一个视频（提升首屏体验）
                if (!hasPreloadedFirstVideo) {
                    // Preloading and playing happen only once; the flag also keeps the data
                    // observer from preloading the first URL again.
                    try {
                        YoYoApplication.instance.proxy!!.getProxyUrl(articleAdapter.data[0].playUrl)
                    } catch (_: Throwable) {
                        // 忽略预载异常，不影响主流程
                    }
                    hasPreloadedFirstVideo = true
                    VideoPlayer.autoPlay = true
                    playVideoAt(0)
                }

            } catch (e: Exception) {
                // A failed replay is only logged; the network requests in lazyLoadData still run
                // afterwards.
                LogUtils.i(logTag, "loadLocalDataIfNeed Exception $e")
            }
        }
    }

    /**
     * Playback pauses on every pause; players, tracker, barrage and relive countdown are released
     * only when the activity is finishing.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
        // Activity退出时释放资源
        val currentActivity: Activity? = activity
        if (currentActivity != null) {
            if (currentActivity.isFinishing) {
                Jzvd.releaseAllVideos()
                ActionTracker.reset()
                mViewBind?.viewBarrage?.stopBarrage()
                reliveCountdownJob?.cancel()
                reliveCountdownJob = null
            }
        }
    }

    /**
     * Cancels the jobs tied to the view; the animation stops run inside a catch that ignores any
     * Throwable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reliveCountdownJob?.cancel()
        reliveCountdownJob = null
        cancelAutoScrollJob()
        try {
            ViewAnimator.stopAnimation(mViewBind.imgCenterLeftAnswerWithdraw)
            ViewAnimator.stopAnimation(mViewBind.imgCenterRightEverydayWithdraw)
        } catch (_: Throwable) {
        }
    }

    /**
     * 播放指定位置视频
     */
    private fun playVideoAt(index: Int) {
        //找到播放的那个item的view
        val currentItem = mViewBind.videoAnswerRecyclerview.getChildAt(index)
        // index is a child index among attached views, not an adapter position, and every caller
        // passes 0. Any attached child resets the play time and restarts the hand-guide countdown,
        // even when its video_layout is not a VideoPlayer.
        if (activity != null) {
            val isFinish = activity?.isFinishing == true
            if (!isFinish && currentItem != null) {
                lastPlayTime = System.currentTimeMillis() // 更新播放时间
                val layout = currentItem.findViewById<View>(R.id.video_layout)
                if (layout != null && layout is VideoPlayer) {
                    val videoPlayer = layout
                    LogUtils.i("playVideo", "playVideo:$index")
                    videoPlayer.startVideo()
                }

                startAutoShowHandGuide()
            }
        }
    }


    /**
     * One worker thread walks the full config list, entries past the eight the lottery shows
     * included.
     */
    private fun preCacheLotteryImages(answerExtractConfig: List<AnswerExtractConfig>) {
        thread {
            answerExtractConfig.forEach { config ->
                LotteryImageCache.preload(requireContext().applicationContext, config)
            }
        }
    }

    /**
     * 预加载指定位置的广告
     */
    private fun preLoadAd(adLocation: Int) {
        // Loads only when the location has a config with a positive adId and nothing is ready for
        // that id yet; a null config does nothing.
        AdConfigManager.getInstance().getAdConfig(adLocation)?.let {
            if (it.adId > 0) {
                val ready: Boolean = AdManager.isAdReady(it.adId)
                if (!ready) {
                    AdManager.loadAd(mActivity, it, null)
                } else {
                    LogUtils.i(
                        "Devfox", "class = HomeFragment,method = preLoadAd 已经有广告缓存"
                    )
                }
            } else {
                LogUtils.i("Devfox", "class = HomeFragment,method = preLoadAd 广告id异常")
            }
        }
    }

    /**
     * 预加载后面三个视频
     */
    private fun preloadNearbyVideos(position: Int) {
        // Hands the next three URLs to the proxy and skips indices past the end: at position 8 of
        // a 10-item list only index 9 is preloaded.
        if (articleAdapter.data == null) {
            return
        }

        val idx1 = position + 1
        if (idx1 < articleAdapter.data.size && articleAdapter.data[idx1].playUrl != null) {
            try {
                YoYoApplication.instance.proxy!!
                    .preload(articleAdapter.data[idx1].playUrl, 25)
            } catch (_: Throwable) {
                // 忽略预载异常
            }
        }

        val idx2 = position + 2
        if (idx2 < articleAdapter.data.size && articleAdapter.data[idx2].playUrl != null) {
            try {
                YoYoApplication.instance.proxy!!
                    .preload(articleAdapter.data[idx2].playUrl, 25)
            } catch (_: Throwable) {
                // 忽略预载异常
            }
        }

        val idx3 = position + 3
        if (idx3 < articleAdapter.data.size && articleAdapter.data[idx3].playUrl != null) {
            try {
                YoYoApplication.instance.proxy!!
                    .preload(articleAdapter.data[idx3].playUrl, 25)
            } catch (_: Throwable) {
                // 忽略预载异常
            }
        }
    }

    // 显示红包动画（答对时的视觉反馈）
    private fun showRedPackedAnimation() {
        // Stacks ten red packets at imgRedPacked's window position; the countdown then flies them
        // to the withdrawal entry one per tick.
        mViewBind.rltRedPackedAnimationParentView.removeAllViews()
        val locations = IntArray(2)
        mViewBind.imgRedPacked.getLocationInWindow(locations)
        val num = 10

        for (i in 0 until num) {
            val img = ImageView(context)
            img.setBackgroundResource(R.drawable.home_red_packed)
            img.x = locations[0].toFloat()
            img.y = locations[1].toFloat()
            mViewBind.rltRedPackedAnimationParentView.addView(img)
        }
        startRedPackedCountdown()
    }

    // 逐个把红包飞向提现入口
    private fun startRedPackedCountdown() {
        // Ticks come 138 ms apart within 2525 ms. Ten images need nine gaps, so the last flight
        // starts near 1242 ms and, at 1180 ms each, lands near 2422 ms, before onFinish.
        try {
            object : CountDownTimer(2525, 138) {
                /**
                 * Children fly from last to first, so index 0 flies last and its end handler hides
                 * the container.
                 */
                private var i = mViewBind.rltRedPackedAnimationParentView.childCount - 1
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        if (i >= 0) {
                            val imageView = mViewBind.rltRedPackedAnimationParentView.getChildAt(i) as ImageView
                            flyRedPackedToWithdraw(
                                mViewBind.rltRedPackedAnimationParentView,
                                imageView,
                                mViewBind.imgWithdrawLeft,
                                i
                            )
                            i--
                        }
                    } catch (e: Throwable) {
                        LogUtils.i("Devfox", "class = HomeFragment,method = onTick " + e.message)
                    }
                }

                /**
                 * After the flights the source icon is hidden, the balance area plays a scale
                 * animation and leftover images are removed, provided the view still exists.
                 */
                override fun onFinish() {
                    val currentActivity: Activity? = activity
                    if (currentActivity != null) {
                        if (!currentActivity.isFinishing && view != null) {
                            mViewBind.imgRedPacked.visibility = View.INVISIBLE
                            mViewBind.clWithdrawLeft.animation =
                                AnimationUtils.loadAnimation(currentActivity, R.anim.common_scale_view)
                            mViewBind.rltRedPackedAnimationParentView.removeAllViews()
                        }
                    }
                }
            }.start()
        } catch (e: java.lang.Exception) {
            LogUtils.i("Exception = " + e.message)
        }
    }

    /**
     * 上一个视频未作答时上报
     */
    private fun reportVideoEvent(position: Int) {
        // Reports the page above position with result 2 when it was left unanswered (isSubmit 0).
        // Callers run this before playVideoAt, so the elapsed time is that of the skipped page;
        // any failure is ignored.
        if (position > 0) {
            try {
                val item = articleAdapter.getItem(position - 1)

                if (item.isSubmit == 0) {
                    // 视频未作答状态上报
                    homeViewModel.reportUserAnswerData(
                        2,
                        0.0,
                        0,
                        getElapsedSincePlay(),
                        guideItemFlag(),
                        redBagItemFlag,
                        item.id.toLong()
                    )
                }
            } catch (_: Throwable) {
            }
        }
    }


    /**
     * Builds one barrage row. It is inflated without a parent, so its layout params are set here
     * to wrap content with a height of 36 dp, and the head image loads through Glide only while
     * isFragmentReady passes.
     */
    private fun createBarrageItemView(
        context: Context,
        item: BarrageViewBean,
        pos: Int
    ): ConstraintLayout {

        val view =
            LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout

        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 36.0)
        )

        val tvBarrageContent = view.findViewById<ShapeTextView>(R.id.tv_barrage_content)

        val userName = item.userName
        val amount = item.amount
        val content: String = if (amount.contains("")) {
            userName + "" + amount
        } else {
            "" + userName + "" + amount
        }

        tvBarrageContent.text =
            MoneyFormatter.barrageText(content, "", userName, amount)

        val imgBarrageHead = view.findViewById<ShapeImageView>(R.id.img_barrage_head)

        if (isFragmentReady(context)) {
            Glide
                .with(context)
                .load(item.headPictureId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .placeholder(R.drawable.wx_default_head_view)
                .error(R.drawable.wx_default_head_view)
                .transform(CircleCropTransform())
                .into(imgBarrageHead)
        }
        return view
    }

    /**
     * inputAmount defaults to 0 for withdrawals from the ingots dialog.
     */
    private fun withdrawCash(amount: Double, type: Int, inputAmount: Int = 0) {
        requestWithdraw(amount, type, inputAmount)
    }

    /**
     * Type 2 becomes a lottery report carrying the input amount; any other type requests a
     * withdrawal, and each such call observes a fresh LiveData with this fragment as owner.
     */
    private fun requestWithdraw(amount: Double, type: Int, inputAmount: Int) {
        if (type == 2) {
            homeViewModel.reportLotteryInfo(inputAmount, amount, 2)
        } else {
            // The result shows the win dialog, adds a barrage entry from the stored user info when
            // the switch is on, and refreshes the ingots config.
            userInfoViewModel.requestUserWithdrawal(amount, type, 2).observe(this) {
                winningDialog = WinningDialog(requireContext(), amount)
                if (winningDialog?.isShowing == false) {
                    winningDialog?.show()
                }
                val wxUserInfo = SpHelper.getBean("wx_login_info", LoginUserInfoVo::class.java)
                if (wxUserInfo != null && mViewBind.switchBarrage.isChecked) {
                    mViewBind.viewBarrage.addBarrage(
                        wxUserInfo.nickName!!,
                        amount.toString() + "",
                        wxUserInfo.headImageUrl!!
                    )
                }
                homeViewModel.getIngotsWithdrawConfig()
            }
        }
    }

    /**
     * 更新答题提现进度UI
     */
    private fun updateAnswerProgress(progress: Int) {
        // Caps progress at the stored answerTaskDemand and records both as answeredCount and
        // answerTaskTarget for the entry click and onResume. With a target of 0, progress is
        // capped to 0, the bar stays at 0 and the completed branch runs.
        var currentProgress = progress

        val progressBar = mViewBind.progressCenterLeftAnswerWithdraw
        val progressText = mViewBind.tvCenterLeftAnswerWithdraw

        val MAX_PERCENTAGE = 100
        progressBar.max = MAX_PERCENTAGE

        // 从缓存获取任务目标
        val taskTarget = SpHelper.getInt("answerTaskDemand", 0)

        // 进度不超过目标值
        if (currentProgress > taskTarget) {
            currentProgress = taskTarget
        }

        answeredCount = currentProgress // 更新已答题数
        answerTaskTarget = taskTarget   // 更新任务目标

        // Integer percentage of the target: 30 of 50 gives 60, and 1 of 3 gives 33.
        val progressPercentage = if (taskTarget > 0) (currentProgress * MAX_PERCENTAGE) / taskTarget else 0
        progressBar.progress = progressPercentage

        // 数字较大时缩小文字
        progressText.textSize = if (currentProgress <= 999 && taskTarget <= 99) {
            // Stays 16 only while progress is at most 999 and the target at most 99; a target of
            // 100 already gives 13.
            16.0f
        } else {
            13.0f
        }

        progressText.text =
            Html.fromHtml(
                "<font color='#FFE658'>$currentProgress</font>/$taskTarget"
            )
        // 处理任务完成状态
        if (currentProgress >= taskTarget) {
            // A reached target clears the hint and wobbles the icon; otherwise the hint shows the
            // remaining count and the wobble stops.
            mViewBind.tvCenterLeftAnswerWithdrawTips.text = ""
            ViewAnimator.wobbleRotation(mViewBind.imgCenterLeftAnswerWithdraw)
        } else {
            val remainText = ("" + (taskTarget - currentProgress) + "</font>题后<br>" +
                    "<font color='#FF0000'>抽奖提现")
            mViewBind.tvCenterLeftAnswerWithdrawTips.text = Html.fromHtml(remainText)
            ViewAnimator.stopAnimation(mViewBind.imgCenterLeftAnswerWithdraw)
        }
        mViewBind.tvCenterLeftAnswerWithdrawTips.visibility = View.VISIBLE
    }

    /**
     * cashAmount changes only when the worker thread finishes, not when this call returns.
     */
    private fun calculateGold(totalNum: Int, isUpdate: Boolean) {
        // 切换线程计算本题奖励
        thread {
            cashAmount = AdStateHelper.calculateAnswerCash(totalNum)
        }
    }

    // 更新每日提现数据
    private fun updateEveryDayWithdrawData(currentNum: Int) {
        // The main thread clears and refills the list: this thread walks the beans it holds now.
        val beans = everydayWithdrawList.toList()
        thread {
            // Each bean takes the current count and balance, and becomes status 4 once it has a
            // receiveTime and more than taskExtractCountdown has passed since then, compared in
            // milliseconds: received 10000 ms ago with a countdown of 5000 means expired.
            for (bean in beans) {
                bean.currentNum = currentNum
                bean.currentMoney = userCashNum
                if (Math.abs(System.currentTimeMillis() - bean.receiveTime) > bean.taskExtractCountdown
                    && bean.receiveTime != 0L
                ) {
                    bean.status = 4
                }
                LogUtils.i("Devfox", "class = HomeFragment,method = updateEveryDayWithdrawData $bean")
            }
        }
    }

    // 显示可得金额与最高金额的提示
    private fun updateCashDisplay(cash: Double) {
        // The hint is rebuilt only when calculateMaxCash returns more than 0, otherwise the
        // previous text stays. The first red span holds the maximum minus the balance and the
        // second the formatted maximum.
        val maxCash = AdStateHelper.calculateMaxCash(cash)
        if (maxCash > 0.0) {
            val difference = MoneyFormatter.formatMoney(maxCash - cash)
            val spanUtils = SpanUtils()
            spanUtils.append("")
            spanUtils.append(difference + "")
            spanUtils.setSpans(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ff2b3f)),
                AbsoluteSizeSpan(requireContext().dp2px(12))
            )
            spanUtils.append("")
            spanUtils.append(MoneyFormatter.formatNumber(maxCash.toString()) + "")
            spanUtils.setSpans(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_ff2b3f)),
                AbsoluteSizeSpan(requireContext().dp2px(12))
            )
            mViewBind.tvCashTips.text = spanUtils.create()
        }
    }


    /************************************** 广告相关函数 ***********************************************************/
    private fun showAd(adLocation: Int) {
        // Without a config whose adId is positive nothing happens, so no callback runs and no
        // auto-scroll is scheduled from here.
        val config = AdConfigManager.getInstance().getAdConfig(adLocation)
        // 校验广告id有效性
        if (config != null && config.adId > 0) {
            AdManager.show(activity, config.adPlace, object : AdManager.AdListener {
                override fun onAdShowFailed(errMsg: String?) {
                    LogUtils.i(
                        "Devfox",
                        "class = HomeFragment,method =showAd adShowFailed $errMsg"
                    )
                }

                override fun onAdRewardVerify(ecpmBean: EcpmBean) {
                    LogUtils.i(
                        "Devfox", "class = HomeFragment,method =showAd adRewardVerify"
                    )
                }

                override fun onAdClick() {
                    LogUtils.i("Devfox", "class = HomeFragment,method =showAd adClick")
                }

                override fun onAdClose(ecpmBean: EcpmBean, isReward: Boolean) {
                    // After an answered page, closing any ad schedules a scroll to the next page
                    // with a count of 2.
                    if (itemAnswered) {
                        startAutoScrollNextVideo(2)
                    }

                    LogUtils.i(logTag, "adClose isReward = $isReward")
                    // Rewards count only when the ad reports one and the fragment is ready. The
                    // first such reward marks the ad state, which startAutoScrollNextVideo needs
                    // before it scrolls.
                    if (isReward && isFragmentReady(YoYoApplication.instance.applicationContext)) {
                        LogUtils.i(
                            "Devfox",
                            "class = HomeFragment,method =showAd adClose111 = ${AdStateHelper.isAdReady(YoYoApplication.instance.applicationContext)}"
                        )
                        if (!AdStateHelper.isAdReady(YoYoApplication.instance.applicationContext)) {
                            AdStateHelper.markAdReady(
                                YoYoApplication.instance.applicationContext
                            )
                        }

                        adRewardPending = false
                        // hasRedBagItem is read again at close time, from whichever page is
                        // attached first by then.
                        if (hasRedBagItem) {
                            homeViewModel.reportAdReward(ecpmBean)
                        } else {
                            // A relive reward keeps the streak: adRewardPending stops
                            // onVideoPageSelected from resetting it, and the relive is reported
                            // with cashAmount.
                            if (isReliveViewShow) {
                                isReliveViewShow = false

                                val string = MoneyFormatter.spannableText(
                                    "复活成功\n奖励继续",
                                    "",
                                    ""
                                )

                                ToastHelper.showCustomToast(null, string!!, 5)

                                adRewardPending = true
                                homeViewModel.reportDouble(
                                    cashAmount, currentCashLevel, 1, 0
                                )
                            } else {
                                // doubleMaxCash is normally set when the double offer opens;
                                // otherwise it is derived here from doubleAmount with the same
                                // 0.04 floor.
                                if (doubleMaxCash == 0.0) {
                                    val amount = doubleAmount
                                    val formatAmount = java.lang.Double.parseDouble(
                                        MoneyFormatter.formatMoney(amount)
                                    )
                                    doubleMaxCash = if (formatAmount < 0.04) 0.04 else formatAmount
                                    LogUtils.i(
                                        "Devfox",
                                        "class = HomeFragment,method = adClose " + java.lang.Double.parseDouble(
                                            MoneyFormatter.formatMoney(amount)
                                        )
                                    )
                                }

                                homeViewModel.reportDouble(
                                    doubleMaxCash,
                                    currentCashLevel,
                                    0,
                                    1
                                )
                            }
                            homeViewModel.reportAdReward(ecpmBean)
                        }
                    }
                }

                override fun onAdShow() {
                    LogUtils.i(
                        "Devfox", "class = HomeFragment,method =showAd adShow"
                    )
                    // A showing ad stops a pending auto-scroll; onAdClose schedules a new one.
                    if (itemAnswered) {
                        cancelAutoScrollJob()
                    }
                    // For location 5 the right-answer counter restarts. On the first three pages
                    // the toast is fixed; later, when a maximum exists, the parity of the current
                    // time picks between the gap-to-maximum toast and the fixed one.
                    if (adLocation == 5) {
                        AnswerItemView.sRightNumber = 0

                        if (clickedItemIndex < 3) {
                            val string = MoneyFormatter.spannableText(
                                "看完视频\n立即提现", "", ""
                            )

                            ToastHelper.showCustomToast(null, string!!, 5)
                        } else {
                            val prizeAmount = AdStateHelper.calculateMaxCash(userCashNum)
                            if (prizeAmount > 0.0) {
                                if (System.currentTimeMillis() % 2 == 0L) {
                                    val result = MoneyFormatter.formatMoney(
                                        prizeAmount - userCashNum
                                    )

                                    val formatTotalPrizeAmount = "" + MoneyFormatter.formatNumber(
                                        prizeAmount.toString()
                                    ) + ""

                                    val text = "" + result + "" + formatTotalPrizeAmount

                                    val string = MoneyFormatter.spannableText(
                                        text, formatTotalPrizeAmount, ""
                                    )

                                    ToastHelper.showCustomToast(null, string!!, 4)
                                } else {
                                    val string = MoneyFormatter.spannableText(
                                        "看完视频\n立即提现", "", ""
                                    )

                                    ToastHelper.showCustomToast(null, string!!, 5)
                                }
                            } else {
                                val string = MoneyFormatter.spannableText(
                                    "看完视频\n立即提现", "", ""
                                )

                                ToastHelper.showCustomToast(null, string!!, 5)
                            }
                        }
                    } else if (isReliveViewShow) {
                        // A relive ad cancels the offer's countdown job before its toast.
                        reliveCountdownJob?.cancel()

                        val string = MoneyFormatter.spannableText(
                            "看完视频\n即可复活", "", ""
                        )

                        ToastHelper.showCustomToast(null, string!!, 5)
                        ActionTracker.report(11)
                    } else {
                        val string = MoneyFormatter.sizedSpannableText(
                            "看完视频\n获得额外奖励", "获得额外奖励", "", 24
                        )

                        ToastHelper.showCustomToast(null, string, 7)
                    }
                }
            })
        }
    }

    private fun updateNotShowVideoList() {
        // Drops from the cache every entry whose vid matches the videoId of the first attached
        // page and schedules a save after 5000 ms; without that page or id it returns, which also
        // releases the lock.
        try {
            synchronized(notShowVideoList) {
                if (notShowVideoList.isNotEmpty()) {

                    val itemRoot = mViewBind.videoAnswerRecyclerview?.getChildAt(0)
                    val itemView: AnswerItemView? = itemRoot?.findViewById(R.id.item1)
                    LogUtils.i(logTag, "updateNotShowVideoList videoId = ${itemView?.videoId}")
                    val videoId = itemView?.videoId
                    if (itemView == null || videoId.isNullOrEmpty()) return

                    notShowVideoList.removeAll {
                        LogUtils.i(logTag, "updateNotShowVideoList vid = ${it.vid}")
                        itemView.videoId == it.vid
                    }

                    saveNotShowVideoList(5000)
                } else {
                    LogUtils.i(logTag, "updateNotShowVideoList mNotShowVideoList is empty")
                }
            }

        } catch (e: Exception) {
            LogUtils.i(logTag, "updateNotShowVideoList Exception $e")
        }
    }

    // 当前视频是否显示手势引导（1：显示，0：不显示）
    private fun guideItemFlag(): Int {
        // Looks at the guide images of the first attached child: 1 when either is visible, 0
        // otherwise or while the activity is finishing.
        val currentItem = mViewBind?.videoAnswerRecyclerview?.getChildAt(0)
        if (activity != null) {
            val isFinish = activity?.isFinishing == true
            if (!isFinish && currentItem != null) {
                val item1: ImageView? = currentItem.findViewById(R.id.img_guide_item_1)
                val item2: ImageView? = currentItem.findViewById(R.id.img_guide_item_2)
                if (item1?.visibility == View.VISIBLE || item2?.visibility == View.VISIBLE) {
                    return 1
                }
            }
        }
        return 0
    }


    /**
     * Counts the text from the shown value to the new one over 1000 ms, formatting each frame with
     * formatMoney. displayedCash takes the target only in onAnimationEnd, so the next count-up
     * starts where this one ended.
     */
    private fun showTextIncreaseAnimation(currentDisplayedCash: Float, prizeAmount: Float, view: TextView) {
        view.clearAnimation()
        val anim = ValueAnimator.ofFloat(currentDisplayedCash, prizeAmount)
        anim.duration = 1000
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { animation: ValueAnimator ->
            val value = java.lang.Double.parseDouble(animation.animatedValue.toString())
            LogUtils.i("Devfox", "class = HomeFragment,method = showTextIncreaseAnimation $value")
            view.text = MoneyFormatter.formatMoney(value) + ""
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                LogUtils.i(
                    "Devfox",
                    "class = HomeFragment,method = showTextIncreaseAnimation onAnimationEnd"
                )
                displayedCash = prizeAmount.toDouble()
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        anim.start()
    }


    // 当前视频是否有红包选项（1：有，0：无）
    private val redBagItemFlag: Int
        get() {
            // Same check as hasRedBagItem, as the 1/0 flag sent with answer reports.
            val currentItem = mViewBind?.videoAnswerRecyclerview?.getChildAt(0)
            if (activity != null) {
                val isFinish = activity?.isFinishing == true
                if (!isFinish && currentItem != null) {
                    val item1 = currentItem.findViewById<AnswerItemView>(R.id.item1)
                    val item2 = currentItem.findViewById<AnswerItemView>(R.id.item2)
                    if (item1.isShowRedBag || item2.isShowRedBag) {
                        return 1
                    }
                }
            }
            return 0
        }

    /**
     * True when either option on the first attached page shows a red bag; an answer click uses it
     * to choose between the double offer and a direct ad.
     */
    private val hasRedBagItem: Boolean
        get() {
            val currentItem = mViewBind?.videoAnswerRecyclerview?.getChildAt(0)
            if (activity != null) {
                val isFinish = activity?.isFinishing == true
                if (!isFinish && currentItem != null) {
                    val item1 = currentItem.findViewById<AnswerItemView>(R.id.item1)
                    val item2 = currentItem.findViewById<AnswerItemView>(R.id.item2)
                    if (item1.isShowRedBag || item2.isShowRedBag) {
                        return true
                    }
                }
            }
            return false
        }

    // 距离开始播放的时长，时间异常时返回-1
    private fun getElapsedSincePlay(): Long {
        // A negative difference, from a clock set back, gives -1.
        val elapsed = System.currentTimeMillis() - lastPlayTime
        return if (elapsed < 0) -1 else elapsed
    }


    /**
     * 显示连对状态（连对数量、收益比例、连对图标）
     */
    private fun showContinuousView(totalNum: Int, rightNum: Int) {
        // 计算当前答错数（与上次相同表示连对未中断）
        val currentInterval = totalNum - rightNum
        // The streak holds when the wrong-answer count equals lastInterval: 20 answers with 17
        // right give 3, and if the previous update also gave 3 the last answer was right.
        val imgGroup = mViewBind.continuousNumParent // 连对图标容器
        val itemContentLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )

        itemContentLp.leftMargin = -10
        if (lastInterval == currentInterval) {
            //连对中
            val savedContinuousCount = SpHelper.getInt("continuousNum", 0)
            LogUtils.i(
                "Devfox",
                "class = HomeFragment,method = showContinuousView 连对111$savedContinuousCount"
            )
            // A stored positive count replaces the field, so a streak outlives a new fragment
            // instance; it is then incremented and saved.
            if (savedContinuousCount > 0) {
                continuousCount = savedContinuousCount // 从持久化恢复连对次数
            }
            SpHelper.putInt("continuousNum", ++continuousCount)
            LogUtils.i(
                "Devfox",
                "class = HomeFragment,method = showContinuousView 连对222$continuousCount"
            )
            if (isReliveViewShow && continuousCount == 0) {
                mViewBind.tvContinuousTitle.text = ""
            } else {
                mViewBind.tvContinuousTitle.text = ""
            }
            // Income by streak: 0 to 4 add 2% each (3 gives +6%), 5 to 14 give 10%, 15 to 29 give
            // 20%, 30 to 50 give 50%, and anything higher gives 30%.
            when (continuousCount) {
                in 0..4 -> mViewBind.tvContinuousIncome.text =
                    Html.fromHtml("收益：<font color=#ffdb3f>+${continuousCount * 2}%</font>")

                in 5..14 -> mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+10%</font>")
                in 15..29 -> mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+20%</font>")
                in 30..50 -> mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+50%</font>")
                else -> mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+30%</font>")
            }
            imgGroup.removeAllViews()
            if (isReliveViewShow && continuousCount == 0) {
                val imageView = ImageView(context)
                imageView.setBackgroundResource(R.drawable.home_anster_interrupt)
                imgGroup.addView(imageView)
                mViewBind.tvContinuousIncome.text =
                    Html.fromHtml("收益：<font color=#ffdb3f>+0%</font>")
            } else {
                // Digits come from numberDrawables; two-digit counts overlap by a -10 px margin,
                // and above 99 only the last three digits are drawn, so 1234 shows 234. The
                // container widens to 100, 115 or 130 dp.
                when (continuousCount) {
                    in 1..9 -> {
                        val imageView = ImageView(context)
                        imageView.setBackgroundResource(numberDrawables[continuousCount])
                        imgGroup.addView(imageView)
                        mViewBind.continuousLayout.layoutParams.width =
                            requireContext().dp2px(100) // 调整容器宽度
                    }

                    in 10..99 -> {
                        val imageView1 = ImageView(context)
                        imageView1.setBackgroundResource(numberDrawables[continuousCount / 10])
                        val imageView2 = ImageView(context)
                        imageView2.setBackgroundResource(numberDrawables[continuousCount % 10])

                        imgGroup.addView(imageView1)
                        imgGroup.addView(imageView2, itemContentLp)
                        mViewBind.continuousLayout.layoutParams.width = requireContext().dp2px(115)
                    }

                    else -> {
                        val imageView1 = ImageView(context)
                        imageView1.setBackgroundResource(numberDrawables[continuousCount / 100 % 10])
                        val imageView2 = ImageView(context)
                        imageView2.setBackgroundResource(numberDrawables[continuousCount / 10 % 10])
                        val imageView3 = ImageView(context)
                        imageView3.setBackgroundResource(numberDrawables[continuousCount % 10])
                        imgGroup.addView(imageView1)
                        imgGroup.addView(imageView2, itemContentLp)
                        imgGroup.addView(imageView3, itemContentLp)
                        mViewBind.continuousLayout.layoutParams.width = requireContext().dp2px(130)
                    }
                }
            }
        } else {
            //连对中断
            imgGroup.removeAllViews()
            // A broken streak shows the interrupt image and +0%; the stored count is not changed
            // here.
            val imageView = ImageView(context)
            imageView.setBackgroundResource(R.drawable.home_anster_interrupt)
            imgGroup.addView(imageView)
            mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+0%</font>")
            LogUtils.i(
                "Devfox",
                "class = HomeFragment,method = showContinuousView 连对中断 oldInterval = $lastInterval,interval = $currentInterval"
            )
            mViewBind.continuousLayout.layoutParams.width = requireContext().dp2px(130)
        }

        mViewBind.continuousView.visibility = View.VISIBLE
        // 连对视图动效
        mViewBind.continuousView.startAnimation(
            AnimationUtils.loadAnimation(
                context, R.anim.common_right_anim
            )
        )

        // 更新上次答错数
        lastInterval = currentInterval
    }

    /**
     * Asks for READ_PHONE_STATE and the storage group once per instance; granting reports an
     * attribution point, and both outcomes report an event.
     */
    private fun requestReadPhonePermission() {
        if (permissionRequested) {
            LogUtils.i("Devfox", "toMain 111")
            return
        }
        permissionRequested = true

        EventReporter.report("report_home_read_permission_show")
        val permissionRequest = XXPermissions.with(this)
        permissionRequest.permission("android.permission.READ_PHONE_STATE")
        permissionRequest.permission(*Permission.Group.STORAGE)
        permissionRequest.request(object : OnPermissionCallback {
            override fun onDenied(permissions: List<String>, never: Boolean) {
                EventReporter.report("report_home_read_permission_refuse")
            }

            override fun onGranted(permissions: List<String>, all: Boolean) {
                EventReporter.report("report_home_read_permission_allow")
                AttributionHelper.reportPoint(requireContext(), 100106)
            }
        })
    }

    /********************************************** 动画相关函数 ********************************************/
    private fun getViewScreenLocation(view: View): IntArray {
        // Absolute screen coordinates, used as the start and end of the flight animations.
        val viewScreen = IntArray(2)
        view.getLocationOnScreen(viewScreen)
        return viewScreen
    }

    private fun playRewardTipsEndAnim(view: View) {
        val animation =
            AnimationUtils.loadAnimation(activity, R.anim.fragment_home_reward_tips_anim_end)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(animation)
    }

    /**
     * The view becomes visible and runs the tips animation, then playRewardTipsEndAnim, which
     * hides it when done.
     */
    private fun playRewardTipsAnim(view: View) {
        view.visibility = View.VISIBLE
        val animation =
            AnimationUtils.loadAnimation(activity, R.anim.fragment_home_reward_tips_anim)
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                playRewardTipsEndAnim(view)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // 滑动停止后处理当前视频
    private fun onVideoPageSelected(position: Int, isScrollDown: Boolean) {
        // Handles a settled page: reports a skipped one, rebuilds itemAnswered, preloads the next
        // pages, plays the first attached child, and clears the streak badge, offer, countdown and
        // auto-scroll left from the previous page.
        if (articleAdapter.data != null && articleAdapter.data.size > position) {
            // The skipped video is reported before the next one starts its play time.
            if (isScrollDown) {
                reportVideoEvent(position)
            }
            itemAnswered = articleAdapter.getItem(position).isSubmit == 1 ||
                    articleAdapter.getItem(position).isSubmit == 2
            preloadNearbyVideos(position)
            playVideoAt(0)
            mViewBind.continuousView.visibility = View.INVISIBLE
            reliveCountdownJob?.cancel()
            reliveCountdownJob = null
            // Leaving while a relive offer is shown, without a rewarded relive, ends the streak in
            // the field and in SpHelper.
            if (isReliveViewShow && !adRewardPending) {
                continuousCount = 0
                SpHelper.putInt("continuousNum", 0)
            }
            mViewBind.reliveDoubleView.visibility = View.INVISIBLE
            cancelAutoScrollJob()
        }
    }

    // 显示复活/双倍视图（错题后/答对后的引导）
    private fun showReliveOrDoubleView(
        isRelive: Boolean,
    ) {
        // isReliveViewShow is set before the ad config checks, so it holds even when no offer is
        // shown for lack of config 8 or 9.
        if (!itemAnswered) return

        isReliveViewShow = isRelive

        if (isRelive && AdConfigManager.getInstance().getAdConfig(8) == null) return
        if (!isReliveViewShow && AdConfigManager.getInstance().getAdConfig(9) == null) return

        mViewBind.reliveDoubleView.visibility = View.VISIBLE // 显示复活/双倍按钮
        if (isRelive) {
            // 复活按钮样式
            if (SpHelper.getBoolean("isFirstRelive", true)) {
                // On the first relive offer a tip dialog opens, and its result clicks the offer in
                // code.
                DoubleRewardTipDialog(requireContext(), isRelive, object :
                    DoubleRewardTipDialog.DoubleRewardTipListener {
                    override fun onResult(isDouble: Boolean) {
                        mViewBind.reliveDoubleView.performClick()
                    }

                }).show()
            }
            val relive = mViewBind.shapeReliveDouble.shapeDrawableBuilder
            relive.setSolidColor(resources.getColor(R.color.color_069533))
            relive.intoBackground()

            mViewBind.imgDoubleAwardTitle.setImageResource(R.drawable.img_relive_award_title)
            mViewBind.tvReliveDoubleDesc.text = "复活后连对不中断"
            val doubleB = mViewBind.tvReliveDoubleDesc.shapeDrawableBuilder
            doubleB.setSolidColor(resources.getColor(R.color.color_069533))
            doubleB.intoBackground()

        } else {

            if (SpHelper.getBoolean("isFirstDouble", true)) {
                DoubleRewardTipDialog(requireContext(), isRelive, object :
                    DoubleRewardTipDialog.DoubleRewardTipListener {
                    override fun onResult(isDouble: Boolean) {
                        mViewBind.reliveDoubleView.performClick()
                    }

                }).show()
            }

            // 双倍奖励样式
            val doubleB = mViewBind.shapeReliveDouble.shapeDrawableBuilder
            doubleB.setSolidColor(resources.getColor(R.color.color_fd234d))
            doubleB.intoBackground()
            mViewBind.imgDoubleAwardTitle.setImageResource(R.drawable.img_double_award_title) // 切换双倍标题
            // The double is 30% of cashAmount with a floor of 0.04: 0.5 gives 0.15, 0.1 gives
            // 0.04.
            val amount = cashAmount * 0.3
            val formatAmount = MoneyFormatter.formatMoney(amount)
            var parseAmount = java.lang.Double.parseDouble(formatAmount)
            if (parseAmount < 0.04) {
                parseAmount = 0.04
            }
            doubleMaxCash = parseAmount
            mViewBind.tvReliveDoubleDesc.text = "翻倍最高可得" + parseAmount + ""
            val infoB = mViewBind.tvReliveDoubleDesc.shapeDrawableBuilder
            infoB.setSolidColor(resources.getColor(R.color.color_fd234d))
            infoB.intoBackground()
        }
        val currentActivity: Activity? = activity
        if (currentActivity != null) {
            if (!currentActivity.isFinishing) {
                ViewAnimator.pulseScale(mViewBind.imgDoubleAwardTitle)
            }
        }

        // An 8-step countdown writes each value into the offer and, when it ends, hides the offer
        // and stops the title pulse; the previous countdown is cancelled first.
        reliveCountdownJob?.cancel()
        reliveCountdownJob = null
        reliveCountdownJob =
            TimeUtil.startCountDown(
                8, {
                    val countText = "" + it
                    mViewBind.tvReliveDoubleCountdown.text = MoneyFormatter.spannableText(
                        countText + "", countText, ""
                    )
                }, {
                    mViewBind.reliveDoubleView.visibility = View.INVISIBLE
                    ViewAnimator.stopAndReset(mViewBind.imgDoubleAwardTitle)
                }, lifecycleScope
            )

        // Preloads the ad the offer's click will show: 9 for the double, 8 for the relive.
        preLoadAd(if (!isRelive) 9 else 8)

    }

    /**
     * Shows "+value" rising 56 px and fading over 1500 ms while the ingots count runs from
     * userYuanBaoNum to userYuanBaoNum + value; without a view it does nothing.
     */
    private fun showIngotsAddAnimation(value: Int) {
        if (view == null) return
        val ingotsAddTv = mViewBind.tvIngotsAddAnimation
        val ingotsNum = mViewBind.tvIngotsNum
        ingotsAddTv.visibility = View.VISIBLE
        ingotsAddTv.text = "+$value"

        // 文字上浮动画
        val textUpAnimator = ObjectAnimator.ofFloat(
            ingotsAddTv,
            View.TRANSLATION_Y,
            56f,
            0f
        )
        textUpAnimator.repeatCount = 0
        textUpAnimator.duration = 1500L
        textUpAnimator.interpolator = DecelerateInterpolator()
        textUpAnimator.start()
        textUpAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                ingotsAddTv.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // 文字透明度渐变动画
        val tvAlphaAnim = ObjectAnimator.ofFloat(
            ingotsAddTv,
            View.ALPHA,
            1.0f,
            0.9f,
            0.8f,
            0.5f,
            0.3f,
            0f
        )
        tvAlphaAnim.repeatCount = 0
        tvAlphaAnim.duration = 1500L
        tvAlphaAnim.interpolator = DecelerateInterpolator()
        tvAlphaAnim.start()

        // 元宝总数增长动画
        val numAnimator = ValueAnimator.ofInt(
            userYuanBaoNum,
            userYuanBaoNum + value
        )
        numAnimator.duration = 1500L
        numAnimator.interpolator = LinearInterpolator()
        numAnimator.addUpdateListener { animation ->
            val text = animation.animatedValue.toString()
            LogUtils.i("Devfox", "class = HomeFragment,method = showIngotsAddAnimation $text")
            ingotsNum.text = text
        }
        numAnimator.start()
    }

    /**
     * Stacks ten ingot images at imgIngots' window position, raised by half its measured height,
     * and starts their staggered flight.
     */
    private fun showIngotsRedPacked(num: Int) {
        mViewBind.rltIngotsAnimationParentView.removeAllViews()
        val locations = IntArray(2)
        mViewBind.imgIngots.getLocationInWindow(locations)
        for (i in 0 until 10) {
            val img = ImageView(context)
            img.setBackgroundResource(R.drawable.home_ingots)
            img.x = locations[0].toFloat()
            img.y = locations[1].toFloat() - (mViewBind.imgIngots.measuredHeight / 2)
            mViewBind.rltIngotsAnimationParentView.addView(img)
        }
        startIngotsCountdown(num)
    }

    // 逐个把元宝飞向元宝提现入口
    private fun startIngotsCountdown(num: Int) {
        // Same timing as the red packets; the flight of index 0, which goes last, carries num to
        // the count-up.
        try {
            object : CountDownTimer(2525, 138) {
                private var j = mViewBind.rltIngotsAnimationParentView.childCount - 1
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        if (j >= 0) {
                            val imageView = mViewBind.rltIngotsAnimationParentView.getChildAt(j) as ImageView
                            flyIngotsToWithdraw(
                                mViewBind.rltIngotsAnimationParentView,
                                imageView,
                                mViewBind.imgCenterRightIngotsWithdraw,
                                j,
                                num
                            )
                            j--
                        }
                    } catch (e: Throwable) {
                        LogUtils.i("Devfox", "class = HomeFragment,method = onTick " + e.message)
                    }
                }

                override fun onFinish() {
                    val currentActivity: Activity? = activity
                    if (currentActivity != null) {
                        if (!currentActivity.isFinishing && view != null) {
                            mViewBind.imgIngots.visibility = View.INVISIBLE
                            mViewBind.rltIngotsAnimationParentView.removeAllViews()
                        }
                    }
                }
            }.start()
        } catch (e: java.lang.Exception) {
            LogUtils.i("Exception = " + e.message)
        }
    }

    //飞向元宝入口
    private fun flyIngotsToWithdraw(
        parent: RelativeLayout, view: ImageView, toView: ImageView, j: Int, num: Int,
    ) {
        // Moves the image from its own screen position to the target's with two 1180 ms
        // translations played together; the last image (j 0) hides the container and starts
        // showIngotsAddAnimation.
        parent.visibility = View.VISIBLE
        val imageViewLocation = getViewScreenLocation(view)
        val targetViewLocation = getViewScreenLocation(toView)
        //移动x轴
        val objectAnimatorX = ObjectAnimator.ofFloat(
            view, "translationX",
            imageViewLocation[0].toFloat(), targetViewLocation[0].toFloat()
        )
        objectAnimatorX.duration = 1180L
        //移动y轴
        val objectAnimatorY = ObjectAnimator.ofFloat(
            view, "translationY",
            imageViewLocation[1].toFloat(), targetViewLocation[1].toFloat()
        )
        objectAnimatorY.duration = 1180L
        //以上属性属于同时改变的
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                parent.removeView(view)
                if (j == 0) {
                    parent.visibility = View.GONE
                    showIngotsAddAnimation(num)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }


    //飞向提现金额
    private fun flyRedPackedToWithdraw(
        parent: RelativeLayout, view: ImageView, toView: ImageView, j: Int,
    ) {
        // Same flight without the count-up; the last image only hides the container.
        parent.visibility = View.VISIBLE
        val imageViewLocation = getViewScreenLocation(view)
        val targetViewLocation = getViewScreenLocation(toView)
        //移动x轴
        val objectAnimatorX = ObjectAnimator.ofFloat(
            view, "translationX",
            imageViewLocation[0].toFloat(), targetViewLocation[0].toFloat()
        )
        objectAnimatorX.duration = 1180L
        //移动y轴
        val objectAnimatorY = ObjectAnimator.ofFloat(
            view, "translationY",
            imageViewLocation[1].toFloat(), targetViewLocation[1].toFloat()
        )
        objectAnimatorY.duration = 1180L
        //以上属性属于同时改变的
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                parent.removeView(view)
                if (j == 0) {
                    parent.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun showBarrageView() {
        // Builds and starts the barrage only while the stored switch is on, from the name and head
        // resource arrays and 100 generated amounts.
        val showBarrageView = SpHelper.getBoolean("show_barrage_view", true)
        if (!showBarrageView) return

        val barrageViewList = ArrayList<BarrageViewBean>()
        barrageViewList.clear()

        val userNameList = resources
            .getStringArray(R.array.user_name_withdraw_barrage)

        val headList = ArrayResHelper.getIntArray(R.array.user_head_withdraw_barrage)

        userNameList.reverse()
        headList!!.reverse()

        // The parity of the current time picks the first or the second 50 names and heads, so both
        // arrays need at least 100 entries.
        val useGoldBean = System.currentTimeMillis() % 2 == 0L
        //读取已出过的提现值
        val withdrawOptions = SpHelper.getObject(
            "current_withdraw_money", object : TypeToken<List<String>>() {}.type
        ) as List<String>?
        val options = if (withdrawOptions.isNullOrEmpty()) {
            // With no stored amounts this default list is used; stored ones are formatted with
            // formatNumber.
            listOf("0.3", "380", "500", "1000", "2000")
        } else {
            withdrawOptions.map {
                MoneyFormatter.formatNumber(it.toString())
            }
        }
        // Pairs from three loops (25, 20 and 5) give 100 amounts, shuffled before use; only the
        // first 50 are read. The last loop gives one decimal from 0.3 to 1.0.
        val withdrawAmountList = ArrayList<String>()
        for (i in 1..25) {
            withdrawAmountList.add(options.random() + "")
            withdrawAmountList.add("${(1000..10000).random()}")
        }
        for (i in 1..20) {
            withdrawAmountList.add("${(10001..100000).random()}")
            withdrawAmountList.add("${(10..100).random()}")
        }
        for (i in 1..5) {
            withdrawAmountList.add("${(3..10).random().toDouble() / 10}")
            withdrawAmountList.add("${(300..1000).random()}")
        }
        withdrawAmountList.shuffle()

        if (useGoldBean) {
            //弹幕50条
            for (i in 1..50) {
                val userName = userNameList[i - 1]
                val barrageContent = withdrawAmountList[i - 1]

                val head = headList[i - 1]
                barrageViewList.add(
                    BarrageViewBean(userName, barrageContent, head)
                )
            }
        } else {
            //弹幕50条
            for (i in 51..100) {
                val userName = userNameList[i - 1]
                val barrageContent = withdrawAmountList[i - 51]

                val head = headList[i - 1]
                barrageViewList.add(
                    BarrageViewBean(userName, barrageContent, head)
                )
            }
        }

        mViewBind.viewBarrage.setBarrageData(barrageViewList,
            object : BarrageView.Adapter {
                override fun createItemView(context: Context?, item: Any?, pos: Int): ConstraintLayout {
                    return createBarrageItemView(context!!, item as BarrageViewBean, pos)
                }
            })
        // Two lines, a fixed 5000 interval and 6000 per animation, as passed to BarrageView.
        mViewBind.viewBarrage.setDisplayLines(2)
        mViewBind.viewBarrage.setMinIntervalTime(5000)
        mViewBind.viewBarrage.setMaxIntervalTime(5000)
        mViewBind.viewBarrage.setAnimationTime(6000)
        mViewBind.viewBarrage.startBarrage()
    }

    private fun showWithdrawDialog(amount: Int, currentScrollAmount: Double, clickSource: Int) {
        // 金额无效时按来源7处理
        var fixedSource = clickSource
        // A non-positive amount forces source 7. Sources 2, 3 and 4 open a fast or red-packet
        // dialog (3 and 4 differ in the boolean passed), 6 closes the daily list and reports the
        // task id (0 without one), and 7 or any other source opens the tips dialog in mode 4.
        if (currentScrollAmount <= 0.0) {
            fixedSource = 7
        }
        when (fixedSource) {
            2 -> {
                WithdrawFastDialog(requireContext(), currentScrollAmount, object : WithdrawFastDialog.FastCallback {
                    override fun onResult(isWithdraw: Boolean) {
                        // Type 2 turns into reportLotteryInfo, with amount as the input amount.
                        withdrawCash(currentScrollAmount, 2, amount)
                        withdrawClickSource = fixedSource
                    }
                }).show()
            }

            3 -> {
                WithdrawRedPackedDialog(
                    requireContext(), true, currentScrollAmount, object : WithdrawTipsDialog.WithdrawTipsListener {
                        override fun onConfirm() {
                            homeViewModel.reportLotteryInfo(amount, currentScrollAmount)
                            withdrawClickSource = fixedSource
                        }
                    }).show()

            }

            4 -> {
                WithdrawRedPackedDialog(
                    requireContext(), false, currentScrollAmount, object : WithdrawTipsDialog.WithdrawTipsListener {
                        override fun onConfirm() {
                            homeViewModel.reportLotteryInfo(amount, currentScrollAmount)
                            withdrawClickSource = fixedSource
                        }
                    }).show()
            }

            6 -> {
                everydayWithdrawDialog?.dismiss()
                homeViewModel.reportDailyTaskInfo(everydayWithdrawBean?.id ?: 0)

            }

            7 -> {
                WithdrawTipsDialog(
                    requireContext(), currentScrollAmount.toString(),
                    (everydayWithdrawBean?.taskExtractCountdown).toString(),
                    4, everydayWithdrawBean, object : WithdrawTipsDialog.WithdrawTipsListener {
                        override fun onConfirm() {
                            homeViewModel.reportLotteryInfo(amount, currentScrollAmount)
                            withdrawClickSource = fixedSource
                        }
                    }).show()
            }

            else -> {
                WithdrawTipsDialog(
                    requireContext(), currentScrollAmount.toString(),
                    (everydayWithdrawBean?.taskExtractCountdown).toString(),
                    4, everydayWithdrawBean, object : WithdrawTipsDialog.WithdrawTipsListener {
                        override fun onConfirm() {
                            homeViewModel.reportLotteryInfo(amount, currentScrollAmount)
                            withdrawClickSource = fixedSource
                        }
                    }
                ).show()
            }
        }

        // Any lottery still showing is closed after the withdrawal dialog opens.
        if (lotteryDialog != null) {
            if (lotteryDialog!!.isShowing) {
                lotteryDialog?.dismiss()
            }
        }
    }

    private fun showWithdrawReadyToast() {
        // Remaining count is the target minus the answered count, 1000 before the first progress
        // update.
        val text = "" + (answerTaskTarget!! - answeredCount!!) + "题，\n可以提现哦~"
        val string = MoneyFormatter.spannableText(text, "", "")
        ToastHelper.showCustomToast(null, string!!, 8)
    }

    private fun cancelAutoScrollJob() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    // 倒计时结束后自动滚动到下一个视频
    private fun startAutoScrollNextVideo(time: Int) {
        // Replaces any pending auto-scroll. When the countdown ends it scrolls to the page after
        // clickedItemIndex, but only once the ad state is marked and the next page is not the
        // adapter's last: with 10 items, an answer on page 8 stops there.
        autoScrollJob?.cancel()
        autoScrollJob = null
        autoScrollJob = TimeUtil.startCountDown(
            time,
            { },
            {
                if (autoScrollJob?.isActive == true) {
                    var nextPosition = clickedItemIndex + 1
                    if (nextPosition == 0) {
                        nextPosition = 1
                    }

                    if (isFragmentReady(requireContext())) {
                        if (AdStateHelper.isAdReady(requireContext())) {
                            if (mViewBind.videoAnswerRecyclerview.adapter != null) {
                                if (nextPosition >= mViewBind.videoAnswerRecyclerview.adapter!!.itemCount - 1) {
                                    LogUtils.i(logTag, "startAutoScrollNextVideo 最后一个了")
                                    return@startCountDown
                                }
                            }

                            mViewBind.continuousView.visibility = View.INVISIBLE
                            mViewBind.videoAnswerRecyclerview.scrollToPosition(nextPosition)
                            startAutoShowHandGuide()
                        }
                    }
                }
            }, lifecycleScope
        )
    }


    private fun startAutoShowHandGuide() {
        // Restarts the guide countdown and prunes the cache of the page now playing. The guide
        // shows on the first attached page when more than 5000 ms have passed since this call,
        // neither option is selected, and that option's isShowHandGuide is set.
        cancelHandGuideJob()
        lastHandGuideTime = System.currentTimeMillis()
        handGuideJob = TimeUtil.startCountDown(10, { }, {
            if (handGuideJob?.isActive == true) {
                if (activity != null && view != null) {
                    val isFinish = activity?.isFinishing == true
                    if (!isFinish && Math.abs(System.currentTimeMillis() - lastHandGuideTime) > 5000L) {
                        val itemView = mViewBind.videoAnswerRecyclerview.getChildAt(0) ?: return@startCountDown
                        // 获取当前视频的两个选项视图
                        val optionView1: AnswerItemView? = itemView.findViewById(R.id.item1)
                        val optionView2: AnswerItemView? = itemView.findViewById(R.id.item2)
                        // 已选择过选项时不显示引导
                        if (optionView1 == null || optionView1.isItemSelect || optionView2 == null || optionView2.isItemSelect) return@startCountDown
                        // 显示视图1的引导
                        if (optionView1.isShowHandGuide) {
                            articleAdapter.showHandGuide(itemView.findViewById<ImageView>(R.id.img_guide_item_1))
                        }
                        // 显示视图2的引导
                        if (optionView2.isShowHandGuide) {
                            articleAdapter.showHandGuide(itemView.findViewById<ImageView>(R.id.img_guide_item_2))
                        }
                    }
                }
            }
        }, lifecycleScope)

        updateNotShowVideoList()
    }

    private fun cancelHandGuideJob() {
        handGuideJob?.cancel()
        handGuideJob = null
    }

    // 更新每日提现UI进度
    private fun updateEveryDayWithdrawView(currentNum: Int) {
        // Sets the daily bar from currentNum against a target: 100 with no tasks, the last task's
        // limitNum unless it is expired, else the second task's, or the last's when there is no
        // second.
        LogUtils.i("Devfox", "class = HomeFragment,method = updateEveryDayWithdrawView $currentNum")
        val progressBar = mViewBind.progressCenterRightEverydayWithdraw
        val progressText = mViewBind.tvCenterRightEverydayWithdraw

        val DEFAULT_LIMIT_NUM = 100
        val TEXT_SIZE_ADJUST_THRESHOLD = 999
        val TEXT_SIZE_SMALL = 13.0f
        val TEXT_SIZE_NORMAL = 16.0f

        // 最后一档已过期时取第二档的目标数
        val limitNum = when {
            everydayWithdrawList.isEmpty() -> DEFAULT_LIMIT_NUM
            else -> {
                val lastItem = everydayWithdrawList.last()
                val status = lastItem.status
                if (status != 4) {
                    lastItem.limitNum
                } else {
                    (everydayWithdrawList.getOrNull(1) ?: lastItem).limitNum
                }
            }
        }

        progressBar.max = limitNum

        progressBar.progress = currentNum

        val shouldShrinkText = currentNum > TEXT_SIZE_ADJUST_THRESHOLD
        progressText.textSize = if (shouldShrinkText) TEXT_SIZE_SMALL else TEXT_SIZE_NORMAL

        progressText.text =
            Html.fromHtml("<font color='#FFE658'>$currentNum</font>/$limitNum")

        if (currentNum >= limitNum) {
            // 进度完成：启动动画
            ViewAnimator.wobbleRotation(mViewBind.imgCenterRightEverydayWithdraw)
        } else {
            // 进度未完成：停止动画
            ViewAnimator.stopAnimation(mViewBind.imgCenterRightEverydayWithdraw)
        }

        // Each task's target reached changes that task's status.
        if ((currentNum == limitNum || everydayWithdrawList.any { it.limitNum == currentNum }) && !everydayWithdrawTriggered) {
            // With the latch, equal counts alternate: the first call requests, the next one clears
            // the latch, and the third requests again.
            homeViewModel.requestDailyTaskInfo()
            everydayWithdrawTriggered = true
        } else {
            everydayWithdrawTriggered = false
        }

        // 更新每日提现数据
        updateEveryDayWithdrawData(currentNum)
    }


    /**
     * Indexed by digit value, so numberDrawables[7] is the drawable for 7.
     */
    private val numberDrawables = intArrayOf(R.drawable.number_zero,  // 0
        R.drawable.number_one,   // 1
        R.drawable.number_two,   // 2
        R.drawable.number_three, // 3
        R.drawable.number_four,  // 4
        R.drawable.number_five,  // 5
        R.drawable.number_six,   // 6
        R.drawable.number_seven, // 7
        R.drawable.number_eight, // 8
        R.drawable.number_nine   // 9
    )


    private fun withDrawData() {
        // 入口按钮
        mViewBind.tvWithdrawLeft.setOnClickListener {
            // The balance entry switches to tab index 2; its icon and container forward their taps
            // to it.
            eventViewModel().switchTabIndex.value = 2
            reportParams.clear()
            reportParams["entrance"] = ""
            EventReporter.reportWithParams("report_home_entrance_click", reportParams)
        }

        mViewBind.imgWithdrawLeft.setOnClickListener {
            mViewBind.tvWithdrawLeft.performClick()
        }
        mViewBind.withdrawLeftEntry.setOnClickListener {
            mViewBind.tvWithdrawLeft.performClick()
        }

        // 每日提现
        setOnclick(mViewBind.rltCenterRightEverydayWithdraw) {
            LogUtils.i("Devfox", "class = HomeFragment,method = withDrawData 每日提现")
            // The three task entries ignore a repeat within 500 ms.
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            everydayWithdrawDialog = EverydayWithdrawDialog(requireContext(), everydayWithdrawList)
            everydayWithdrawDialog?.show()
            ActionTracker.report(13)
            reportParams.clear()
            reportParams["entrance"] = ""
            EventReporter.reportWithParams(
                "report_home_entrance_click", reportParams
            )
        }

        // 答题提现
        setOnclick(mViewBind.rltCenterLeftAnswerWithdraw) {
            LogUtils.i("Devfox", "class = HomeFragment,method = withDrawData 答题提现")
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            // Below the target only the remaining-count toast shows; at or above it the lottery
            // opens in mode 4.
            if (answeredCount!! < answerTaskTarget!!) {
                showWithdrawReadyToast()
            } else {
                if (lotteryDialog != null) {
                    lotteryDialog = null
                }
                lotteryDialog = LotteryDialog(
                    requireContext(),
                    answerExtractConfigs,
                    4,
                    userScoreNum,
                    userTotalAnswer,
                    userYuanBaoNum,
                    0.0,
                    this
                )
                lotteryDialog?.show()
            }

            ActionTracker.report(13)
            reportParams.clear()
            reportParams["entrance"] = ""
            EventReporter.reportWithParams(
                "report_home_entrance_click", reportParams
            )
        }

        // 元宝提现
        setOnclick(mViewBind.rltCenterRightIngotsWithdraw) {
            LogUtils.i("Devfox", "class = HomeFragment,method = withDrawData 元宝提现")
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            // Without loaded ingots data no dialog opens, yet the tap is still reported.
            ingotsWithdrawBean?.let {
                ingotsWithdrawDialog = IngotsWithdrawDialog(
                    requireContext(), it, userRightAnswer, it.userHaveYuanBaoNum, this
                )
                ingotsWithdrawDialog?.show()
            }

            ActionTracker.report(13)
            // reportParams is not cleared here, so keys from earlier reports go with this one.
            reportParams.put("entrance", "")
            EventReporter.reportWithParams(
                "report_home_entrance_click", this.reportParams
            )
        }


        // 连对视图
        setOnclick(mViewBind.continuousView) {
            // The streak badge opens the tips dialog in mode 3 with no bean and no listener.
            WithdrawTipsDialog(
                requireContext(), "", "", 3, null, null
            ).show()
            ActionTracker.report(13)
        }

        // 复活/双倍按钮
        setOnclick(mViewBind.reliveDoubleView) {
            LogUtils.i(
                "Devfox",
                "class = HomeFragment,method = withDrawData isReliveViewShow = $isReliveViewShow"
            )
            // checkThrottle returning false lets the tap through; a second tap within 1000 ms gets
            // the toast.
            if (!TimeUtil.checkThrottle(1000L)) {
                processClick()
            } else {
                // 点击节流
                ToastUtils.showShort("点的太快了，稍后再试！")
            }

        }

    }


    private fun processClick() {
        // Plays the ad for the offer shown: relive (8) with doubleAmount 0, or double (9) with 30%
        // of cashAmount, which onAdClose uses when doubleMaxCash is unset.
        if (isReliveViewShow) {
            // 复活
            showAd(8)
            EventReporter.report("report_home_answer_relive_click")
            doubleAmount = 0.0
        } else {
            // 双倍
            showAd(9)
            doubleAmount = cashAmount * 0.3//双倍最高可得
            EventReporter.report("report_home_answer_double_click")
        }
    }

    /**
     * 把新视频加入未展示列表并延迟保存
     */
    private fun updateLocalVideoList(list: ArrayList<RespData>?, isLocal: Boolean) {
        // A null or empty list changes nothing.
        if (list.isNullOrEmpty()) return
        synchronized(notShowVideoList) {
            try {
                // 将新视频数据添加到未展示列表中，本地数据跳过正在播放的第一个
                val size = list.size
                for (i in 0 until size) {
                    // The first entry of a replayed cache is left out because it is the page
                    // playing.
                    if (isLocal && i == 0) continue
                    val respData = list[i]
                    // copy() stores a separate data object, so later field changes on the
                    // adapter's items do not reach the cache.
                    notShowVideoList.add(respData.copy())
                }
                // Replayed lists save after 1000 ms, network pages after 5000 ms.
                if (isLocal) {
                    saveNotShowVideoList(1000)
                } else {
                    saveNotShowVideoList(5000)
                }

            } catch (e: Exception) {
                LogUtils.i(logTag, "updateLocalVideoList Exception is $e")
            }
        }
    }

    /**
     * 延迟保存未展示的视频列表，保存期间不重复触发
     *
     * @param delayMs 延迟保存的时间间隔（毫秒）
     */
    private fun saveNotShowVideoList(delayMs: Long) {
        LogUtils.i(logTag, "saveLocalVideoList isSaveLocalVideoListIng= $isSavingLocalVideoList")
        // Only the first call in a window schedules a save; entries added meanwhile are written
        // too, because the list is read under the lock when the save runs.
        if (!isSavingLocalVideoList) {
            isSavingLocalVideoList = true
            DelayObservable.timer(delayMs).subscribe {
                // 切换到子线程写入缓存
                thread {
                    synchronized(notShowVideoList) {
                        SpHelper.putObject("local_video_list", notShowVideoList)
                    }
                    // The flag is cleared on the worker thread after the write.
                    isSavingLocalVideoList = false
                }
            }
        }
    }

}

/**
 * Alipay at a sign-in prompt: a visitor account is signed in, then bound to Alipay as the Mine tab
 * binds it; the prompt closes when Alipay answers.
 */
internal fun Fragment.loginWithAlipay(loginViewModel: RequestLoginViewModel, userInfoViewModel: RequestUserInfoModel, prompt: Dialog?) =
    loginViewModel.visitorLogin(object : RequestLoginViewModel.LoginCallback {
        override fun onSuccess(userInfo: LoginUserInfoVo?) {
            // The visitor login result goes into loginViewModel.userInfo, so a HomeFragment
            // passing its own view model runs its login observer.
            loginViewModel.userInfo.value = userInfo
            userInfoViewModel.requestAliSignature().observe(viewLifecycleOwner) {
                // The signature URL starts the Alipay auth; its result closes the prompt and calls
                // bindAlipay with the auth code and 0.
                AlipayAuthHelper.auth(requireActivity(), it.url, object : AlipayAuthHelper.AlipayAuthCallback {
                    override fun onAuthResult(success: Boolean, result: PayResult?) {
                        prompt?.dismiss()
                        loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                    }

                    // An auth error, like a failed visitor login, leaves the prompt open.
                    override fun onAuthError(msg: String?) {}
                })
            }
        }

        override fun onFailure(message: String?) {}
    })
