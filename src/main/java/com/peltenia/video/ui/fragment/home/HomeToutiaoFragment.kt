/*
 * initView shows the loading view, starts the ad SDK with an AdInitCallback holding this fragment,
 * and binds the entry taps. lazyLoadData then refreshes the account, or first logs in as a
 * visitor. The requests in refresh answer through LiveData observers set up in createObserver,
 * which fill the balance, progress bars, lottery prizes, ingots and check-in state. Helper classes
 * such as QuizDrawListener drive the quiz through the public fields and functions and the
 * companion's accessors. Every reward ad goes through showRewardAd, where the ad place decides
 * what a rewarded close does.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.eventViewModel
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.ArrayResHelper
import com.peltenia.video.app.util.AuthHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.app.util.ViewAnimator
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.AlipaySignBean
import com.peltenia.video.data.model.bean.AnswerExtractConfig
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import com.peltenia.video.data.model.bean.IngotsWithdrawBean
import com.peltenia.video.data.model.bean.ToutiaoBean
import com.peltenia.video.data.repository.request.newUserReward
import com.peltenia.video.databinding.FragmentToutiaoVideoBinding
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.home.play.entity.UserCashInfo
import com.peltenia.video.ui.widget.BarrageView
import com.peltenia.video.ui.widget.CheckInDialog
import com.peltenia.video.ui.widget.EverydayWithdrawDialog
import com.peltenia.video.ui.widget.IngotsWithdrawDialog
import com.peltenia.video.ui.widget.LotteryDialog
import com.peltenia.video.ui.widget.PiggyBankDialog
import com.peltenia.video.ui.widget.RewardDialog
import com.peltenia.video.ui.widget.WinningDialog
import com.peltenia.video.ui.widget.WithdrawRedPackedDialog
import com.peltenia.video.ui.widget.WithdrawTipsDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.peltenia.video.viewmodel.request.RequestTaskViewModel
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.peltenia.video.viewmodel.state.HomeViewModel
import com.vallaria.ad.main.YoYoAdManager
import com.yhtl.video.cgnr.R
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.setOnclick
import net.lucode.hackware.magicindicator.buildins.UIUtil
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.concurrent.thread

/**
 * The home tab on the draw-video content feed. QuizDrawListener puts a two-option quiz over each
 * video; answers are reported to the server, which pays right ones, and the screen shows the
 * reward, the streak and the relive or double offer. Around the feed: the balance, the
 * answer-withdraw lottery, the daily withdraw with its countdown, ingots, check-in, the piggy
 * bank, the WeChat withdraw welfare page and the barrage. A visitor is asked to sign in with
 * WeChat once 19 answers are reached.
 */
class HomeToutiaoFragment : BaseVbFragment<HomeViewModel, FragmentToutiaoVideoBinding>(),
    LotteryDialog.Listener, IngotsWithdrawDialog.OnClickBack {

    val logTag = "HomeToutiaoFragment"
    /**
     * These view models are scoped to this fragment. Helper classes reach them through the
     * companion's getters.
     */
    private val homeViewModel: RequestHomeViewModel by viewModels()
    private val taskViewModel: RequestTaskViewModel by viewModels()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val loginViewModel: RequestLoginViewModel by viewModels()

    /** Where the answers go. */
    val answerViewModel get() = homeViewModel

    /**
     * Stays null until triggerDrawLoad creates the feed; once set, later calls do nothing, so only
     * one feed is ever added.
     */
    var dPWidget: IDPWidget? = null
    /**
     * startAnswerCountdown moves the feed to currentPage + 1, so this must follow the page the
     * feed is showing.
     */
    var currentPage = 0
    /**
     * The page view searched for img_guide_item_1 and img_guide_item_2. While it is null, hiding
     * and showing the hand guide do nothing.
     */
    var handGuideView: View? = null
    /**
     * Read by triggerHandGuideCheck and hasRedBagShowing. If either view is null, no hand guide is
     * shown.
     */
    var answerItemLeft: AnswerItemView? = null
    var answerItemRight: AnswerItemView? = null
    var newUserRewardDialog: Dialog? = null
    var reSignInRedPacketDialog: Dialog? = null

    /** When the video of the current quiz started, ms. */
    var answerStartTime = 0L

    /** How long the current quiz has been shown, ms. */
    val answerTimestamp get() = System.currentTimeMillis() - answerStartTime

    /** Answers from the draw feed, as against the app's own videos. */
    val answerSource = 2

    /** What the next right answer earns. */
    var baseRewardMoney = 0.0
    /**
     * Both counts come from the answer-withdraw config and from each answer report. They are
     * passed to the lottery and ingots dialogs.
     */
    var userTotalAnswer = 0
    var rightAnswerCount = 0
    /**
     * The in-memory streak. updateRightAnswer raises it and saves it as continuousNum,
     * triggerAnswerVideoEnd zeroes it when a relive offer is left untaken, and a rewarded relive
     * ad writes it back to continuousNum.
     */
    var continuousRightNum = 0
    /**
     * updateRightAnswer sets "red_bag" to "1" or "0" for the current answer.
     */
    val reportParams = HashMap<String, String>()

    /**
     * The latest check-in state. While it is null, tapping the check-in entry does nothing.
     */
    private var alipaySignBean: AlipaySignBean? = null
    /**
     * Set by a check-in result and consumed by the next sign-state update, which reopens the
     * check-in dialog with this reward once and then clears it.
     */
    private var checkInReward: Double? = null
    /**
     * The amount shown on the double offer. The same value is reported when the double ad pays, so
     * the reported amount matches what was shown.
     */
    private var offeredDouble = 0.0
    /**
     * Set through the companion. Sent with alipaySign, either directly after an Alipay bind or
     * after reward ad 14.
     */
    private var extractPosition = 0
    private var alipayAccount = ""
    /**
     * After a bind of type 2, true routes through reward ad 14 before signing, and false signs at
     * once.
     */
    private var waitingForAd = false
    /**
     * reliveShown means a relive offer was shown for the current quiz; reliveTaken means its ad
     * paid. Together they decide whether triggerAnswerVideoEnd ends the streak.
     */
    private var reliveShown = false
    private var reliveTaken = false
    /**
     * The server's id for the last reported answer, sent with relive and double reports.
     */
    private var answerLogId = 0
    /**
     * The balance now on screen. The count-up animation starts from it, and daily-withdraw entries
     * copy it as currentMoney.
     */
    private var displayedCash = 0.0
    /**
     * The ingot count shown. The ad-reward observer lowers it so the fly animation can add the
     * reward back.
     */
    private var yuanBaoNum = 0
    private var ingotsWithdrawBean: IngotsWithdrawBean? = null
    /**
     * The first 8 lottery prizes, handed to every LotteryDialog.
     */
    private val answerExtractConfigs = ArrayList<AnswerExtractConfig>()
    private val everydayWithdrawList = ArrayList<EverydayWithdrawBean>()
    /**
     * The daily-withdraw entry whose tap opened the type-6 lottery. Both the status observer and
     * onLotteryWithdraw use it, and while it is null the status observer shows nothing.
     */
    private var everydayWithdrawBean: EverydayWithdrawBean? = null
    private var everydayWithdrawTimer: WithdrawCountDownTimer? = null
    private var lotteryDialog: LotteryDialog? = null
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * Each job is cancelled before it is replaced and again in onDestroyView.
     */
    private var reliveCountdownJob: Job? = null
    private var answerCountdownJob: Job? = null
    private var handGuideJob: Job? = null

    /**
     * Shared by every instance, so a link can be handled before a home exists or is on screen.
     */
    companion object {
        /** The page a link asked the home to open (1 answer withdraw, 2 ingots withdraw), until it opens. */
        private var pendingPageType = 0

        /** The home on screen, which opens a link's page at once. */
        private var resumedHome: HomeToutiaoFragment? = null

        @JvmStatic
        fun setPendingPageType(pageType: Int) {
            // HomeFragment.pendingAction receives the same page type.
            pendingPageType = pageType
            HomeFragment.pendingAction = pageType
            // A home on screen opens the page now; otherwise onResume does it later.
            resumedHome?.openPendingPage()
        }

        /**
         * These accessors let helper classes outside the fragment read and change its private
         * state and call its private functions.
         */
        @JvmStatic
        fun getAlipaySignBean(fragment: HomeToutiaoFragment) = fragment.alipaySignBean

        @JvmStatic
        fun setExtractPosition(fragment: HomeToutiaoFragment, position: Int) {
            fragment.extractPosition = position
        }

        @JvmStatic
        fun setAlipayAccount(fragment: HomeToutiaoFragment, account: String) {
            fragment.alipayAccount = account
        }

        @JvmStatic
        fun setWaitingForAd(fragment: HomeToutiaoFragment, waiting: Boolean) {
            fragment.waitingForAd = waiting
        }

        @JvmStatic
        fun triggerRewardAd(fragment: HomeToutiaoFragment, adPlace: Int) = fragment.showRewardAd(adPlace)

        @JvmStatic
        fun triggerNewUserDialog(fragment: HomeToutiaoFragment) = fragment.showNewUserReward()

        @JvmStatic
        fun triggerIngotsAddAnimation(fragment: HomeToutiaoFragment, amount: Int) = fragment.showIngotsAdded(amount)

        @JvmStatic
        fun hideRewardTipsOf(fragment: HomeToutiaoFragment, view: View) {
            view.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.fragment_home_reward_tips_anim_end))
            view.visibility = View.GONE
        }

        @JvmStatic
        fun getHomeViewModelOf(fragment: HomeToutiaoFragment) = fragment.homeViewModel

        @JvmStatic
        fun getTaskViewModelOf(fragment: HomeToutiaoFragment) = fragment.taskViewModel

        @JvmStatic
        fun getUserInfoViewModelOf(fragment: HomeToutiaoFragment) = fragment.userInfoViewModel

        @JvmStatic
        fun getLoginViewModelOf(fragment: HomeToutiaoFragment) = fragment.loginViewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.loadingView.visibility = View.VISIBLE
        // The SDK gets the application, not the activity, plus the device OAID from
        // YoYoApplication.
        YoYoAdManager.init(requireActivity().application, "YOUR_APP_ID", false, AdInitCallback(this), YoYoApplication.instance.OAID)
        // The barrage switch is stored under show_barrage_view and defaults to on.
        mViewBind.imgBarrageButton.isChecked = SpHelper.getBoolean("show_barrage_view", true)
        mViewBind.imgBarrageButton.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.putBoolean("show_barrage_view", isChecked)
            // The flag was just saved, so showBarrage, which reads it again, runs. When switched
            // off, the barrage stops and is hidden.
            if (isChecked) showBarrage() else mViewBind.viewBarrage.stopBarrage()
            mViewBind.viewBarrage.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // showBarrage itself returns early if the saved switch is off.
        showBarrage()
        bindEntries()
    }

    override fun lazyLoadData() {
        // With the wx_login_status flag, the account loads at once. Otherwise a visitor login
        // runs, and the userInfo observer in createObserver refreshes once login info arrives.
        if (SpHelper.getBoolean("wx_login_status")) refresh() else loginViewModel.visitorLoginWithoutListener()
        EventReporter.report("report_home_tab_show")
    }

    override fun onResume() {
        super.onResume()
        // Registered so that setPendingPageType can open a page while this home is on screen.
        resumedHome = this
        openPendingPage()
    }

    /** Opens the entry a link asked for, once the home shows and, for the ingots withdraw, its data came. */
    private fun openPendingPage() {
        // openPendingPage is also called from the companion and the ingots observer, which may run
        // while the home is not resumed. In that case the pending type is kept for onResume.
        if (!isResumed) return
        when (pendingPageType) {
            1 -> mViewBind.rltCenterLeftAnswerWithdraw.performClick()
            // Type 2 returns before clearing while the ingots data is missing, so the ingots
            // observer calls this again when the data arrives. Type 1 and any other value are
            // cleared at once.
            2 -> if (ingotsWithdrawBean == null) return else mViewBind.rltCenterRightIngotsWithdraw.performClick()
        }
        pendingPageType = 0
    }

    override fun onDestroyView() {
        // A newer home may already have registered itself, so only this instance's own entry is
        // cleared.
        if (resumedHome === this) resumedHome = null
        // Stops countdowns and timers whose callbacks write to the view binding, so none of them
        // run after the view is gone.
        reliveCountdownJob?.cancel()
        answerCountdownJob?.cancel()
        handGuideJob?.cancel()
        everydayWithdrawTimer?.cancel()
        mViewBind.viewBarrage.stopBarrage()
        super.onDestroyView()
    }

    /** Everything the screen shows of the account, from the server. */
    private fun refresh() {
        // Six independent requests. Each is answered by its own observer in createObserver, in no
        // fixed order.
        homeViewModel.getAnswerWithdrawConfig()
        homeViewModel.getIngotsWithdrawConfig()
        homeViewModel.requestDailyTaskInfo()
        userInfoViewModel.requestUserAccountInfo()
        taskViewModel.fetchAlipaySignTask()
        taskViewModel.fetchWxAndTask()
    }

    override fun createObserver() {
        loginViewModel.userInfo.observe(viewLifecycleOwner) {
            // The login info is saved before refresh, so anything reading wx_login_info during the
            // reload already sees it.
            SpHelper.putObject("wx_login_info", it)
            refresh()
        }
        // A WeChat code closes the sign-in dialog and binds WeChat to the current account.
        eventViewModel().wxLoginCode.observeInFragment(this) { code ->
            wxLoginDialog?.dismiss()
            loginViewModel.bindWx(code, false)
        }
        homeViewModel.userCashInfoLiveData.observe(viewLifecycleOwner) { onAnswerReported(it) }
        homeViewModel.answerWithdrawLiveData.observe(viewLifecycleOwner) {
            // The demand and cash are saved so the answer-withdraw tap and onAnswerReported can
            // read them later.
            rightAnswerCount = it.userRightAnswer
            userTotalAnswer = it.userTotalAnswer
            SpHelper.putInt("answerTaskDemand", it.answerTaskDemand)
            SpHelper.putDouble("userHaveCashNum", it.userHaveCashNum)
            showCash(it.userHaveCashNum)
            updateAnswerProgress(it.answerTaskProgress, it.answerTaskDemand)
            updateEverydayProgress(it.userRightAnswerDay)
            CalculateGoldAction(it.userRightAnswer, this)()
            answerExtractConfigs.clear()
            // Only the first 8 prizes go to the lottery, but the whole list is handed to the image
            // pre-cache task on a background thread.
            answerExtractConfigs.addAll(it.answerExtractConfig.take(8))
            thread { PreCacheLotteryImagesTask(it.answerExtractConfig, this)() }
        }
        homeViewModel.ingotsWithdrawLiveData.observe(viewLifecycleOwner) {
            // The bean is stored before openPendingPage, which waits for it before opening the
            // ingots withdraw.
            ingotsWithdrawBean = it
            yuanBaoNum = it.userHaveYuanBaoNum
            mViewBind.tvCenterRightIngotsWithdrawNumber.text = it.userHaveYuanBaoNum.toString()
            openPendingPage()
        }
        homeViewModel.adRewardLiveData.observe(viewLifecycleOwner) {
            // The count is set to the server total minus this ad's ingots, so showIngotsAdded,
            // which adds the amount, lands on the total. For example, a total of 120 with 20 from
            // the ad shows 100, then +20 gives 120.
            yuanBaoNum = it.userHaveYuanBaoNum - it.yuanBao
            flyIngots(it.yuanBao)
        }
        homeViewModel.lotteryLiveData.observe(viewLifecycleOwner) {
            // Only prize type 2 shows the winning dialog. Either way, ingots and the answer config
            // are reloaded.
            if (it.prizeType == 2) WinningDialog(requireContext(), it.winningAmount).show()
            homeViewModel.getIngotsWithdrawConfig()
            homeViewModel.getAnswerWithdrawConfig()
        }
        homeViewModel.everydayWithdrawLiveData.observe(viewLifecycleOwner) { list ->
            everydayWithdrawList.clear()
            everydayWithdrawList.addAll(list)
            startEverydayCountdown()
        }
        homeViewModel.everydayWithdrawStatusLiveData.observe(viewLifecycleOwner) {
            // The tips dialog shows addAmount plus currentMoney of the remembered entry.
            // Confirming reloads the daily tasks.
            val bean = everydayWithdrawBean ?: return@observe
            WithdrawTipsDialog(requireContext(), (bean.addAmount + bean.currentMoney).toString(), bean.taskExtractCountdown.toString(), 2, bean,
                object : WithdrawTipsDialog.WithdrawTipsListener {
                    override fun onConfirm() {
                        homeViewModel.requestDailyTaskInfo()
                    }
                }).show()
        }
        eventViewModel().everydayWithdrawClick.observeInFragment(this) {
            // Status 1 closes the entry dialog, 2 remembers the entry and opens the type-6 lottery
            // with its extra amount, and 3 shows a maintenance toast. Any other status does
            // nothing.
            when (it.status) {
                1 -> everydayWithdrawDialogDismiss()
                2 -> {
                    everydayWithdrawBean = it
                    openLottery(6, it.addAmount.toDouble())
                }
                3 -> ToastUtils.showShort("系统维护中，请稍后再试")
            }
        }
        eventViewModel().showAnswerLottery.observeInFragment(this) { openLottery(4, 0.0) }
        taskViewModel.getAlipaySignResult().observe(viewLifecycleOwner) {
            alipaySignBean = it
            // Any sign state shows the check-in entry. The dialog reopens only when a check-in
            // reward is pending.
            mViewBind.rlCheckIn.visibility = View.VISIBLE
            val reward = checkInReward ?: return@observe
            checkInReward = null
            reSignInRedPacketDialog = CheckInDialog(requireContext(), it, AlipaySignListener(this)).also { dialog ->
                dialog.show()
                dialog.showCongratulation(reward)
            }
        }
        // The check-in dialog closed itself on the tap: it opens again on the new sign state, with the reward.
        taskViewModel.getCheckInResult().observe(viewLifecycleOwner) {
            checkInReward = it.rewardMoney
            taskViewModel.fetchAlipaySignTask()
            // The answer config is reloaded so the balance includes the check-in reward.
            homeViewModel.getAnswerWithdrawConfig()
        }
        loginViewModel.bindType.observe(viewLifecycleOwner) {
            // Only bind type 2 continues; waitingForAd chooses between reward ad 14 and signing
            // directly.
            if (it != 2) return@observe
            if (waitingForAd) showRewardAd(14) else taskViewModel.alipaySign(extractPosition)
        }
        appViewModel().wxAndTaskResult.observe(viewLifecycleOwner) {
            // Shows 0 when the result has no respData.
            mViewBind.stvWxAmount.text = "${MoneyFormatter.format(it.respData?.wxMoneyHave ?: 0.0)}元"
        }
    }

    /**
     * Set by the daily-withdraw entry tap. It is closed by click status 1 and by a lottery
     * withdraw whose source is 6.
     */
    private fun everydayWithdrawDialogDismiss() = everydayWithdrawDialog?.dismiss()

    private var everydayWithdrawDialog: EverydayWithdrawDialog? = null

    // The feed.

    /** Shows the draw feed, once the ad SDK it runs on has started. */
    fun triggerDrawLoad() {
        // Nothing happens while the feed exists or the SDK has not started successfully, so this
        // can be called more than once.
        if (dPWidget != null || !DPSdk.isStartSuccess()) return
        val widget = DPSdk.createDraw(QuizDrawListener(this))
        dPWidget = widget
        // Allowing state loss lets the feed be added even when this runs after the fragment's
        // state was saved.
        childFragmentManager.beginTransaction().replace(R.id.fl_container, widget.fragment).commitAllowingStateLoss()
    }

    /**
     * The user left a quiz: an unanswered one is reported as skipped when the feed moved on; a relive
     * offer not taken ends the streak; offers and countdowns stop.
     */
    fun triggerAnswerVideoEnd(forward: Boolean, bean: ToutiaoBean?, groupId: String) {
        // Only a forward move away from an unanswered quiz is reported, with reward 0 and the time
        // the quiz has been shown.
        if (forward && bean?.lastAnswer == -1) {
            answerViewModel.reportAnswerResult(2, 0.0, 0, answerTimestamp, readQuestionTitle(bean.view), answerSource, groupId.toLong())
        }
        // An offered relive that was not taken ends the streak. A taken one leaves
        // continuousRightNum as it is.
        if (reliveShown && !reliveTaken) continuousRightNum = 0
        reliveShown = false
        reliveTaken = false
        reliveCountdownJob?.cancel()
        answerCountdownJob?.cancel()
        // INVISIBLE rather than GONE keeps the layout from shifting.
        mViewBind.cslCenterRightDoubleAward.visibility = View.INVISIBLE
        mViewBind.rltCenterRightContinuous.visibility = View.INVISIBLE
    }

    /** Shows the streak of an answered quiz; hides it on one not yet answered. */
    fun setPageVisible(answered: Boolean) {
        // An answered page changes nothing here; showStreak shows the streak after the server's
        // reply.
        if (!answered) mViewBind.rltCenterRightContinuous.visibility = View.INVISIBLE
    }

    fun updateRightAnswer(count: Int, redBag: Boolean) {
        // The streak is saved at once because showStreak reads continuousNum from storage, not the
        // field.
        rightAnswerCount = count
        continuousRightNum++
        SpHelper.putInt("continuousNum", continuousRightNum)
        reportParams["red_bag"] = if (redBag) "1" else "0"
    }

    /**
     * Returns null when the view has no title_tips text view.
     */
    fun readQuestionTitle(view: View): String? = view.findViewById<TextView>(R.id.title_tips)?.text?.toString()

    /**
     * True when either option currently carries the red packet.
     */
    fun hasRedBagShowing() = answerItemLeft?.isShowRedBag == true || answerItemRight?.isShowRedBag == true

    /** The "+cash" tip over the feed. */
    fun playRewardAnim(view: View) {
        // Shows the current baseRewardMoney, so it must be set before this is called.
        mViewBind.tvCurrentCashGain.text = "+${MoneyFormatter.formatMoney(baseRewardMoney)}元"
        view.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.fragment_home_reward_tips_anim)
        animation.setAnimationListener(AnimationDelayHideListener(view, this))
        view.startAnimation(animation)
    }

    /** Red packets fly from the middle to the balance. */
    fun refreshCash() {
        // Each flying packet gets ViewRemoveAnimListener with index 0 and amount 0.
        flyTen(mViewBind.rltRedPackedAnimationParentView, mViewBind.imgCenterLocation, mViewBind.imgWithdrawLeft, R.drawable.home_red_packed) { _, layer, packet ->
            ViewRemoveAnimListener(0, layer, packet, this, 0)
        }
    }

    /** Ten images fly one after another from [fromView] to [toView] on [layer]. */
    private fun flyTen(layer: RelativeLayout, fromView: View, toView: View, drawable: Int,
                       listener: (Int, RelativeLayout, ImageView) -> android.animation.Animator.AnimatorListener) {
        // Leftovers from a previous flight are removed first.
        layer.removeAllViews()
        layer.visibility = View.VISIBLE
        val from = IntArray(2).also { fromView.getLocationInWindow(it) }
        val to = IntArray(2).also { toView.getLocationInWindow(it) }
        // The starts are 60 ms apart, so the tenth leaves at 540 ms and lands at 1720 ms.
        for (i in 0 until 10) {
            val image = ImageView(context).apply { setBackgroundResource(drawable) }
            layer.addView(image)
            fly(image, from, to, i * 60L, listener(i, layer, image))
        }
    }

    private fun fly(view: View, from: IntArray, to: IntArray, delay: Long, listener: android.animation.Animator.AnimatorListener) {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from[0].toFloat(), to[0].toFloat()),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from[1].toFloat(), to[1].toFloat())
            )
            duration = 1180
            startDelay = delay
            addListener(listener)
            start()
        }
    }

    /** The offer after an answer: relive after a wrong one, double after a right one, for 8 s. */
    fun showAnswerDialog(relive: Boolean) {
        // Place 8 is the relive ad and 9 the double ad. Without a config for that place, no offer
        // is shown and the relive flags are left unchanged.
        val place = if (relive) 8 else 9
        if (AdConfigManager.getInstance().getAdConfig(place) == null) return
        reliveShown = relive
        reliveTaken = false
        val color = ContextCompat.getColor(requireContext(), if (relive) R.color.color_069533 else R.color.color_fd234d)
        mViewBind.shapeLltDoubleAwardHead.shapeDrawableBuilder.setSolidColor(color).intoBackground()
        mViewBind.imgDoubleAwardTitle.setImageResource(if (relive) R.drawable.img_relive_award_title else R.drawable.img_double_award_title)
        // Computed once when shown, so the double ad later reports exactly this amount.
        offeredDouble = doubleCash()
        mViewBind.tvDoubleAwardCopy.text = if (relive) "复活后连对不中断" else "翻倍最高可得${offeredDouble}元"
        mViewBind.cslCenterRightDoubleAward.visibility = View.VISIBLE
        // The previous offer's countdown is cancelled before a new one starts.
        reliveCountdownJob?.cancel()
        // A cancelled countdown's finish hides nothing: the offer may already be the next one.
        var job: Job? = null
        job = TimeUtil.startCountDown(8, { mViewBind.tvDoubleAwardCountDown.text = "${it}s" }, {
            if (job?.isCancelled == false) mViewBind.cslCenterRightDoubleAward.visibility = View.INVISIBLE
        }, lifecycleScope)
        // Kept so the next offer, the end of the quiz, or a shown ad can cancel it.
        reliveCountdownJob = job
        // The offer's ad is preloaded while the countdown runs.
        loadAnswerAd(place)
    }

    /** What a double pays: 30 % of the answer's reward, at least 0.04. */
    private fun doubleCash() = maxOf(0.04, MoneyFormatter.formatMoney(baseRewardMoney * 0.3).toDouble())

    /** The red packet after a right answer: its reward ad pays ingots. */
    fun showRedBag(adPlace: Int) = showRewardAd(adPlace)

    fun loadAnswerAd(adPlace: Int) {
        // Loads only when the place has a config and its ad is not already ready.
        val config = AdConfigManager.getInstance().getAdConfig(adPlace) ?: return
        if (!AdManager.isAdReady(config.adId)) AdManager.loadAd(mActivity, config, null)
    }

    /** Moves on to the next video after seconds, once a reward ad has been watched through. */
    fun startAnswerCountdown(seconds: Int) {
        answerCountdownJob?.cancel()
        // It moves on only when the countdown ran out, not when a swipe cancelled it.
        var job: Job? = null
        job = TimeUtil.startCountDown(seconds, {}, {
            // Besides running out, the move needs the fragment resumed and the ad-ready mark that
            // a rewarded ad close sets.
            if (job?.isCancelled == false && isResumed && AdStateHelper.isAdReady(requireContext())) dPWidget?.setCurrentPage(currentPage + 1)
        }, lifecycleScope)
        answerCountdownJob = job
    }

    fun hideHandGuide() {
        // Also cancels a pending hand-guide check so it cannot show a guide after this.
        handGuideJob?.cancel()
        listOf(R.id.img_guide_item_1, R.id.img_guide_item_2).forEach { id ->
            handGuideView?.findViewById<ImageView>(id)?.let {
                ViewAnimator.stopAnimation(it)
                it.visibility = View.GONE
            }
        }
    }

    fun triggerHandGuide(guide: ImageView) {
        guide.visibility = View.VISIBLE
        ViewAnimator.pulseScale(guide)
    }

    /** After 10 s without an answer, the hand points at the right option. */
    fun triggerHandGuideCheck() {
        handGuideJob?.cancel()
        // When the 10 s are up, the guide is only shown if both option views exist and neither
        // option was chosen.
        handGuideJob = TimeUtil.startCountDown(10, {}, {
            val left = answerItemLeft ?: return@startCountDown
            val right = answerItemRight ?: return@startCountDown
            if (left.isItemSelect || right.isItemSelect) return@startCountDown
            // The left option's isShowHandGuide is true when it is the right answer (wrongStatus
            // 0); otherwise the right option's guide is used.
            val guide = if (left.isShowHandGuide) R.id.img_guide_item_1 else R.id.img_guide_item_2
            handGuideView?.findViewById<ImageView>(guide)?.let { triggerHandGuide(it) }
        }, lifecycleScope)
    }

    /** Asks a visitor to sign in with WeChat; the code binds WeChat to the account. */
    fun triggerWxLoginDialog(closable: Boolean) {
        // Only one sign-in dialog is shown at a time.
        if (wxLoginDialog?.isShowing == true) return
        // The feed is paused while the dialog is open.
        dPWidget?.pause()
        wxLoginDialog = WxLoginDialog(requireActivity(), object : WxLoginDialog.LoginCallback {
            override fun onWxLogin() = AuthHelper.login(requireActivity())

            override fun onAlipayLogin() = loginWithAlipay(loginViewModel, userInfoViewModel, wxLoginDialog)
        }).apply {
            show()
            setCloseVisible(closable)
        }
    }

    // The server's answers.

    private fun onAnswerReported(info: UserCashInfo) {
        // The report's counts are saved and pushed to the shared event view model, so other tabs
        // update.
        answerLogId = info.answerLogId
        rightAnswerCount = info.rightAnswer
        userTotalAnswer = info.totalAnswer
        SpHelper.putInt("userRightAnswer", info.rightAnswer)
        SpHelper.putInt("userTotalAnswer", info.totalAnswer)
        SpHelper.putDouble("userHaveCashNum", info.userHaveCashNum)
        eventViewModel().dayRightAnswerNum.value = info.dayRightAnswer
        eventViewModel().userRightAnswerNum.value = info.rightAnswer
        eventViewModel().userTotalAnswerNum.value = info.totalAnswer
        eventViewModel().currentCash.value = CurrentCashBean(info.userHaveCashNum, false)
        // The balance counts up 2.5 s later, starting from displayedCash.
        mViewBind.tvWithdrawLeft.postDelayed({ countCashUp(info.userHaveCashNum) }, 2500)
        // The demand comes from the saved answer-withdraw config. It is 0 before that config
        // arrives.
        updateAnswerProgress(info.answerTaskProgress, SpHelper.getInt("answerTaskDemand", 0))
        updateEverydayProgress(info.dayRightAnswer)
        CalculateGoldAction(info.rightAnswer, this)()
        taskViewModel.fetchWxAndTask()
        // showStreak reads the streak saved by updateRightAnswer or the relive ad.
        showStreak()
    }

    private fun showCash(cash: Double) {
        displayedCash = cash
        mViewBind.tvWithdrawLeft.text = "${MoneyFormatter.formatMoney(cash)}元"
        // calculateMaxCash gives the next withdrawable amount. For example, a cash of 0.25 with a
        // next amount of 0.3 asks for 0.05 more. A next amount of 0 or less clears the hint.
        val next = AdStateHelper.calculateMaxCash(cash)
        mViewBind.stvHint.text = if (next > 0) "再赚${MoneyFormatter.formatMoney(next - cash)}元可提现${MoneyFormatter.formatAmount(next.toString())}元" else ""
    }

    private fun countCashUp(cash: Double) {
        // This runs from a delayed post, so the view may already be destroyed.
        if (view == null) return
        val cashText = mViewBind.tvWithdrawLeft
        ValueAnimator.ofFloat(displayedCash.toFloat(), cash.toFloat()).apply {
            duration = 1000
            addUpdateListener { cashText.text = "${MoneyFormatter.formatMoney((it.animatedValue as Float).toDouble())}元" }
            start()
        }
        // showCash updates displayedCash and the hint right away. The animator then rewrites the
        // text each frame until it reaches cash.
        showCash(cash)
    }

    private fun showStreak() {
        // A wrong answer sets it to 0 until a relive restores the streak.
        val streak = SpHelper.getInt("continuousNum", 0)
        val digits = mViewBind.continuousNumParent
        digits.removeAllViews()
        // A streak of 0 shows the interrupt image. Otherwise each digit maps to an image: 23 shows
        // two and three.
        if (streak == 0) {
            digits.addView(ImageView(context).apply { setBackgroundResource(R.drawable.home_anster_interrupt) })
        } else {
            streak.toString().forEach { digit ->
                digits.addView(ImageView(context).apply { setBackgroundResource(NUMBERS[digit - '0']) })
            }
        }
        // The income percentage is 0, 2, 4, 6 or 8 for streaks 0–4, then 10 up to 14, 20 up to 29,
        // and 30 from 30 on. For example, 3 gives 6%.
        val income = when (streak) {
            in 0..4 -> streak * 2
            in 5..14 -> 10
            in 15..29 -> 20
            else -> 30
        }
        mViewBind.tvContinuousIncome.text = Html.fromHtml("收益：<font color=#ffdb3f>+$income%</font>")
        mViewBind.rltCenterRightContinuous.visibility = View.VISIBLE
    }

    private fun updateAnswerProgress(progress: Int, demand: Int) {
        // Capped so 7 answers against a demand of 5 show 5/5.
        val done = minOf(progress, demand)
        // A max of at least 1 stops a zero demand from breaking the bar.
        mViewBind.progressCenterLeftAnswerWithdraw.max = maxOf(demand, 1)
        mViewBind.progressCenterLeftAnswerWithdraw.progress = done
        mViewBind.tvCenterLeftAnswerWithdraw.text = Html.fromHtml("<font color='#FFE658'>$done</font>/$demand")
        mViewBind.tvCenterLeftAnswerWithdrawBubble.visibility = View.VISIBLE
        mViewBind.tvCenterLeftAnswerWithdrawBubble.text = if (done >= demand) "可以抽奖提现了" else "再答对${demand - done}题抽奖提现"
        // The wobble runs only when a real, positive demand is met.
        if (done >= demand && demand > 0) ViewAnimator.wobbleRotation(mViewBind.imgCenterLeftAnswerWithdraw)
        // The capped value is saved for the answer-withdraw tap to check.
        SpHelper.putInt("answerTaskProgress", done)
    }

    private fun updateEverydayProgress(rightToday: Int) {
        // Uses the first entry with status below 4, then the last entry's limit, then 100 when the
        // list is empty.
        val limit = everydayWithdrawList.firstOrNull { it.status < 4 }?.limitNum ?: everydayWithdrawList.lastOrNull()?.limitNum ?: 100
        mViewBind.progressCenterRightEverydayWithdraw.max = limit
        mViewBind.progressCenterRightEverydayWithdraw.progress = rightToday
        mViewBind.tvCenterRightEverydayWithdraw.text = Html.fromHtml("<font color='#FFE658'>$rightToday</font>/$limit")
        // Every entry gets today's count and the shown balance, which the entry dialog reads.
        everydayWithdrawList.forEach { it.currentNum = rightToday; it.currentMoney = displayedCash }
    }

    /** The countdown of a started daily withdrawal, on its entry. */
    private fun startEverydayCountdown() {
        everydayWithdrawTimer?.cancel()
        // Uses the saved userRightAnswerDay, or the first entry's count when nothing is saved.
        updateEverydayProgress(SpHelper.getInt("userRightAnswerDay", everydayWithdrawList.firstOrNull()?.currentNum ?: 0))
        // Only a started entry (status 3 with a receive time) has a countdown.
        val running = everydayWithdrawList.firstOrNull { it.status == 3 && it.receiveTime > 0 } ?: return
        // Assuming millisecond times, an entry received at T with a countdown of 600000, checked
        // at T + 100000, has 500000 left.
        val left = running.receiveTime + running.taskExtractCountdown - System.currentTimeMillis()
        // An expired countdown starts no timer and no wobble.
        if (left <= 0) return
        ViewAnimator.wobbleRotation(mViewBind.imgCenterRightEverydayWithdraw)
        everydayWithdrawTimer = WithdrawCountDownTimer(mViewBind.tvCountDown, this, left).also { it.start() }
    }

    // The entries.

    private fun bindEntries() {
        setOnclick(mViewBind.cslWithdrawLeft, mViewBind.tvWithdrawLeft, mViewBind.imgWithdrawLeft) {
            // Switches the main screen to tab index 2.
            eventViewModel().switchTabIndex.value = 2
        }
        setOnclick(mViewBind.rltCenterLeftAnswerWithdraw) {
            // A second tap within 500 ms is ignored.
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            val demand = SpHelper.getInt("answerTaskDemand", 0)
            val progress = SpHelper.getInt("answerTaskProgress", 0)
            // The lottery opens only with a known, positive demand that has been met.
            if (demand <= 0 || progress < demand) ToastUtils.showShort("再答对${demand - progress}题，就可以抽奖提现哦~")
            else openLottery(4, 0.0)
            ActionTracker.track(13)
        }
        setOnclick(mViewBind.rltCenterRightEverydayWithdraw) {
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            // The dialog gets the shared list, which updateEverydayProgress keeps current.
            everydayWithdrawDialog = EverydayWithdrawDialog(requireContext(), everydayWithdrawList).also { it.show() }
            ActionTracker.track(13)
        }
        setOnclick(mViewBind.rltCenterRightIngotsWithdraw, mViewBind.cslIngotsMiddle) {
            if (TimeUtil.isRepeatedCall(500L)) return@setOnclick
            // Does nothing until the ingots data has arrived.
            val bean = ingotsWithdrawBean ?: return@setOnclick
            IngotsWithdrawDialog(requireContext(), bean, rightAnswerCount, bean.userHaveYuanBaoNum, this).show()
            ActionTracker.track(13)
        }
        setOnclick(mViewBind.rlCheckIn, mViewBind.ivCheckIn) {
            val bean = alipaySignBean ?: return@setOnclick
            // The dialog is kept in reSignInRedPacketDialog, the same field the sign-state
            // observer uses.
            reSignInRedPacketDialog = CheckInDialog(requireContext(), bean, AlipaySignListener(this)).also { it.show() }
        }
        setOnclick(mViewBind.btnPiggyBank) { PiggyBankDialog(requireContext()).show() }
        setOnclick(mViewBind.sllWithdrawWelfare, mViewBind.imgWithdrawWelfare, mViewBind.stvWxAmount) {
            // The WeChat result is passed along only when it has arrived.
            val data = appViewModel().wxAndTaskResult.value
            nav().navigateAction(R.id.action_mainfragment_to_withdrawalWelfareFragment,
                Bundle().apply { if (data != null) putSerializable("wxAndTaskBean", data) })
        }
        setOnclick(mViewBind.cslCenterRightDoubleAward) {
            // Taps within 1 s of the last one are ignored.
            if (TimeUtil.checkThrottle(1000L)) return@setOnclick
            // The ad place follows the offer on screen: 8 for relive, 9 for double.
            showRewardAd(if (reliveShown) 8 else 9)
        }
    }

    private fun openLottery(type: Int, addAmount: Double) {
        // Any open lottery dialog is closed first, so only one is shown.
        lotteryDialog?.dismiss()
        lotteryDialog = LotteryDialog(requireContext(), answerExtractConfigs, type, 0, userTotalAnswer, yuanBaoNum, addAmount, this)
            .also { it.show() }
    }

    override fun onLotteryDismiss() {
        // Clears the reference so the next openLottery has nothing to dismiss.
        lotteryDialog = null
    }

    override fun onLotteryWithdraw(withdrawType: Int, amount: Double, clickSource: Int) {
        lotteryDialog?.dismiss()
        val confirm = object : WithdrawTipsDialog.WithdrawTipsListener {
            override fun onConfirm() {
                homeViewModel.reportLotteryInfo(withdrawType, amount)
            }
        }
        when {
            // A non-positive amount shows the type-4 tips dialog with no listener.
            amount <= 0 -> WithdrawTipsDialog(requireContext(), amount.toString(), "", 4, everydayWithdrawBean, null).show()
            // A source-6 lottery reports the remembered daily entry, using id 0 when none is
            // remembered.
            clickSource == 6 -> {
                everydayWithdrawDialog?.dismiss()
                homeViewModel.reportDailyTaskInfo(everydayWithdrawBean?.id ?: 0)
            }
            else -> WithdrawRedPackedDialog(requireContext(), clickSource == 3, amount, confirm).show()
        }
    }

    override fun onWithdraw(money: Double, type: Int) {
        // Type 2 reports through the lottery endpoint. Other types request a withdrawal, and
        // errCode "2000" shows the winning dialog. Ingots reload after the withdrawal reply.
        if (type == 2) homeViewModel.reportLotteryInfo(0, money, 2)
        else userInfoViewModel.requestUserWithdrawal(money, type, 2).observe(viewLifecycleOwner) {
            if (it.errCode == "2000") WinningDialog(requireContext(), money).show()
            homeViewModel.getIngotsWithdrawConfig()
        }
    }

    override fun onRecordClick() {
        nav().navigateAction(R.id.action_mainfragment_to_withdrawRecordFragment)
    }

    /** The new user's reward, once. */
    private fun showNewUserReward() {
        // The flag is cleared before the request, so the reward is asked for only once whatever
        // the reply.
        if (!SpHelper.getBoolean("is_new_user", true)) return
        SpHelper.putBoolean("is_new_user", false)
        homeViewModel.request({ newUserReward() }, { reward ->
            newUserRewardDialog = RewardDialog(requireContext(), reward.newUserCash, null).also { it.show() }
            homeViewModel.getAnswerWithdrawConfig()
        })
    }

    /** A reward ad at the place: the red packet pays ingots, relive keeps the streak, double pays 30 % more, check-in checks in. */
    private fun showRewardAd(adPlace: Int) {
        AdManager.show(mActivity, adPlace, object : AdManager.AdListener {
            override fun onAdShow() {
                // The answer ad at place 5 restarts the shared right-answer count that places
                // AnswerItemView's red packet.
                if (adPlace == 5) AnswerItemView.sRightNumber = 0
                // Countdowns stop while the ad is shown, so the feed does not move and the offer
                // does not expire underneath it.
                answerCountdownJob?.cancel()
                reliveCountdownJob?.cancel()
            }

            override fun onAdShowFailed(errMsg: String?) {}

            override fun onAdClose(ecpmBean: EcpmBean, isReward: Boolean) {
                // A close without reward changes nothing, and the offer stays visible.
                if (!isReward) return
                // Sets the mark that startAnswerCountdown requires before moving to the next
                // video.
                AdStateHelper.markAdReady(requireContext())
                when (adPlace) {
                    8 -> {
                        // Marking the relive as taken keeps triggerAnswerVideoEnd from ending the
                        // streak. The saved streak is restored from the field.
                        reliveTaken = true
                        SpHelper.putInt("continuousNum", continuousRightNum)
                        homeViewModel.reportDouble(baseRewardMoney, answerLogId, 1, 0)
                    }
                    // Reports the amount shown on the offer.
                    9 -> homeViewModel.reportDouble(offeredDouble, answerLogId, 0, 1)
                    // Place 14 is the ad before signing, so a rewarded close signs with the stored
                    // position.
                    14 -> taskViewModel.alipaySign(extractPosition)
                    else -> homeViewModel.reportAdReward(ecpmBean)
                }
                // Whatever the place, a rewarded close hides the offer.
                mViewBind.cslCenterRightDoubleAward.visibility = View.INVISIBLE
            }

            override fun onAdClick() {}

            override fun onAdRewardVerify(ecpmBean: EcpmBean) {}
        })
    }

    private fun flyIngots(amount: Int) {
        // The tenth ingot gets 9 and the others 0; every ingot carries the amount.
        flyTen(mViewBind.rltIngotsAnimationParentView, mViewBind.imgIngotsLocation, mViewBind.rltCenterRightIngotsWithdraw, R.drawable.home_ingots) { i, layer, ingot ->
            ViewRemoveAnimListener(if (i == 9) 9 else 0, layer, ingot, this, amount)
        }
    }

    private fun showIngotsAdded(amount: Int) {
        // The count grows even when the view is gone, so it stays right for the next view.
        yuanBaoNum += amount
        if (view == null) return
        mViewBind.rltIngotsAnimationParentView.removeAllViews()
        val added = mViewBind.tvIngotsAddAnimation
        added.visibility = View.VISIBLE
        added.text = "+$amount"
        mViewBind.tvCenterRightIngotsWithdrawNumber.text = yuanBaoNum.toString()
        // The "+amount" text hides after 1.5 s.
        added.postDelayed({ added.visibility = View.GONE }, 1500)
    }

    private fun showBarrage() {
        if (!SpHelper.getBoolean("show_barrage_view", true)) return
        val names = resources.getStringArray(R.array.user_name_withdraw_barrage)
        // Without the head image array, no barrage is set up.
        val heads = ArrayResHelper.getIntArray(R.array.user_head_withdraw_barrage) ?: return
        val amounts = listOf("0.3", "380", "500", "1000", "2000")
        // At most 50 rows, limited by both arrays. Each row gets an amount picked at random from
        // the list.
        val items = (0 until minOf(50, names.size, heads.size)).map { BarrageViewBean(names[it], amounts.random(), heads[it]) }
        mViewBind.viewBarrage.setBarrageData(items, object : BarrageView.Adapter {
            override fun createItemView(context: android.content.Context?, item: Any?, pos: Int): ConstraintLayout {
                val view = LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout
                // Each row is 36 dp high.
                view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context!!, 36.0))
                val bean = item as BarrageViewBean
                view.findViewById<TextView>(R.id.tv_barrage_content).text = "${bean.userName}提现${bean.amount}元"
                view.findViewById<ImageView>(R.id.img_barrage_head).setImageResource(bean.headPictureId as Int)
                return view
            }
        })
        // Two lines, a new row every 5 s, and 6 s to cross.
        mViewBind.viewBarrage.setDisplayLines(2)
        mViewBind.viewBarrage.setMinIntervalTime(5000)
        mViewBind.viewBarrage.setMaxIntervalTime(5000)
        mViewBind.viewBarrage.setAnimationTime(6000)
        mViewBind.viewBarrage.startBarrage()
    }
}

/**
 * Indexed by digit value, so index 0 is the zero image; showStreak picks entries with digit - '0'.
 */
private val NUMBERS = intArrayOf(
    R.drawable.number_zero, R.drawable.number_one, R.drawable.number_two, R.drawable.number_three, R.drawable.number_four,
    R.drawable.number_five, R.drawable.number_six, R.drawable.number_seven, R.drawable.number_eight, R.drawable.number_nine
)
