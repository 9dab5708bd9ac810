/*
 * Drives the account tab: it shows the user's header, cash balance and coin progress, lists
 * withdrawal tiers in a three-column grid, and carries a withdrawal from the button through
 * condition checks, an optional reward video, account binding and a confirm dialog to the server
 * request. Account figures arrive through observers that createObserver registers on the shared
 * view model and on the request models. Each account refresh ends in updateBottomCopy, which
 * checks the selected tier against balance, today's right answers, login streak and level.
 * initView must run before lazyLoadData, because the click handlers and updateBottomCopy use the
 * adapter created there. Withdrawal arguments wait in pending fields so the confirm dialog can
 * reopen after a binding finishes.
 */
package com.peltenia.video.ui.fragment.me

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yhtl.video.cgnr.R
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.ext.setupRecyclerView
import com.peltenia.video.app.sharedViewModel
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.ArrayResHelper
import com.peltenia.video.app.util.AuthHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.peltenia.video.commonfunction.attribution.AttributionHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.AlipayAuthHelper
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.compress.ToastHelper
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.ExtractConfig
import com.peltenia.video.data.model.bean.PayResult
import com.peltenia.video.data.model.bean.LoginUserInfoVo
import com.peltenia.video.databinding.FragmentMineBinding
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.ui.adapter.MineMarqueeAdapter
import com.peltenia.video.ui.adapter.MineWithdrawAdapter
import com.peltenia.video.ui.widget.CashWithdrawDialog
import com.peltenia.video.ui.widget.DialogCallbacks
import com.peltenia.video.ui.widget.GuideDialog
import com.peltenia.video.ui.widget.WithdrawSuccessDialog
import com.peltenia.video.ui.widget.WithdrawTipsDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.ui.widget.CircleCropTransform
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.peltenia.video.viewmodel.request.RequestMineViewModel
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.peltenia.video.viewmodel.state.MineViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class MineFragment : BaseVbFragment<MineViewModel, FragmentMineBinding>(),
    WithdrawTipsDialog.WithdrawTipsListener {
    /**
     * The four request models are scoped to this fragment through viewModels, so each is created
     * on first use and then reused by every call here.
     */
    private val mineViewModel by viewModels<RequestMineViewModel>()
    private val userInfoModel by viewModels<RequestUserInfoModel>()
    private val homeViewModel by viewModels<RequestHomeViewModel>()
    private val loginViewModel by viewModels<RequestLoginViewModel>()
    /**
     * Balance, level, today's right answers and login streak are overwritten by the loginInfo and
     * userInfo observers, and balance also by the cash observer. updateBottomCopy and the withdraw
     * click compare them with the selected tier.
     */
    private var balance: Double = 0.0
    private var userLevel: Int = 0
    private var rightAnswerDay: Int = 0

    /**
     * Plays ad config 12 with no listener, so nothing here reacts to its close or reward; it does
     * nothing when that config is missing.
     */
    private fun showFixedRewardAd() {
        val configBean = AdConfigManager.getInstance().getAdConfig(12)
        configBean?.let {
            AdManager.showAd(mActivity, it, null)
        }
    }

    // The account's counts as the home last had them from the server, until the home posts new ones.
    private var rightAnswerNum: Int = SpHelper.getInt("userRightAnswer", 0)
    private var answerTotal: Int = SpHelper.getInt("userTotalAnswer", 0)
    /**
     * The login streak stays at zero until an observer fills it, so any tier with a login
     * condition counts as unmet before the first server reply.
     */
    private var continuityLoginDay: Int = 0
    /**
     * This is the list handed to the adapter in initView; tiers that arrive later come in through
     * setList.
     */
    private lateinit var extractConfigs: ArrayList<ExtractConfig>
    private lateinit var withdrawAdapter: MineWithdrawAdapter

    /**
     * Does nothing for a null view or one that is not visible, so repeated calls while progress
     * stays under 100 return at once. Otherwise it stops the view's animation and the pulse
     * animator before hiding the view.
     */
    private fun hideAnimatedView(imageView: ImageView?) {
        if (imageView == null || imageView.visibility != View.VISIBLE) return
        imageView.clearAnimation()
        pulseAnimator?.cancel()
        imageView.setVisibility(View.GONE)
    }

    /**
     * Registers onChange so that an exception thrown inside it is swallowed instead of leaving the
     * observer. After a failure, reflection on the class's superclass sets the flag named in the
     * catch block back to false, so later values can still be dispatched. Here only the userInfo
     * observer uses it.
     */
    fun <T> MutableLiveData<T>.safeObserve(owner: LifecycleOwner, onChange: (T) -> Unit) {
        observe(owner) {
            try {
                onChange.invoke(it)
            } catch (t: Exception) {
                // clear the dispatching flag left set by the failed dispatch
                val field = this.javaClass.superclass.getDeclaredField("mDispatchingValue")
                field.isAccessible = true
                field.setBoolean(this, false)
            }
        }
    }

    /**
     * Shows or hides the four progress views together. A progress of 100 or more is drawn as 100
     * and starts the gift pulse, and anything lower hides the gift. For example, 130 draws a full
     * bar with "100%" highlighted, while 60 draws a bar at 60 and hides the gift.
     */
    private fun updateWithdrawProgress(isShow: Boolean, progress: Int) {
        if (isShow) {
            mViewBind.pbWithdraw.setVisibility(View.VISIBLE)
            mViewBind.tvProgress.setVisibility(View.VISIBLE)
            mViewBind.imgProgressBg.setVisibility(View.VISIBLE)
            mViewBind.viewProgressBg.setVisibility(View.VISIBLE)
            val validProgress = if (progress >= 100) {
                startPulseAnimation(mViewBind.ivProgressGift)
                100
            } else {
                hideAnimatedView(mViewBind.ivProgressGift)
                progress
            }
            mViewBind.pbWithdraw.setProgress(validProgress)
            val progressValue = "$validProgress%"
            val progressText = "\u8FDB\u5EA6\uFF1A${progressValue}"
            mViewBind.tvProgress.setText(
                MoneyFormatter.highlight(
                    progressText,
                    progressValue,
                    "#fc643b"
                )
            )
        } else {
            mViewBind.pbWithdraw.setVisibility(View.GONE)
            mViewBind.tvProgress.setVisibility(View.GONE)
            mViewBind.imgProgressBg.setVisibility(View.GONE)
            mViewBind.viewProgressBg.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the ad for rewardType only when its config exists and its adId is above zero. adType
     * is the tier id, which is passed on to requestWithdraw when the ad closes with a reward.
     */
    private fun showRewardAdByConfig(rewardType: Int, adType: Int) {
        val configBean = AdConfigManager.getInstance().getAdConfig(rewardType)
        configBean?.takeIf { (it.adId > 0) }?.let {
            AdManager.show(
                activity,
                it.adPlace,
                object : AdManager.AdListener {
                    override fun onAdClick() {
                        LogUtils.i(
                            "Pengphy",
                            "class = TaskFragment,method =showAd adClick"
                        )
                    }

                    override fun onAdShowFailed(msg: String?) {
                        LogUtils.i(
                            "Pengphy",
                            "class = TaskFragment,method =showAd adShowFailed $msg"
                        )
                    }

                    override fun onAdRewardVerify(rewardInfo: EcpmBean) {
                        LogUtils.i(
                            "Pengphy",
                            "class = TaskFragment,method =showAd adRewardVerify"
                        )
                    }

                    // The shared ad state is preloaded again if it is no longer loaded. The
                    // withdrawal goes ahead only when the ad reports a reward and its placement is
                    // 12. Each such close adds one to adVideoCount, which lets the first tier skip
                    // this ad on later taps.
                    override fun onAdClose(ecpm: EcpmBean, isReward: Boolean) {
                        LogUtils.i("Pengphy", "class = MineFragment,method =showAd adClose")
                        if (!AdStateHelper.isLoaded(YoYoApplication.instance.applicationContext)) {
                            AdStateHelper.preload(YoYoApplication.instance.applicationContext)
                        }
                        if (isReward && ecpm.adPlacement == 12) {
                            homeViewModel.reportAdReward(ecpm)
                            SpHelper.putInt("adVideoCount", SpHelper.getInt("adVideoCount") + 1)
                            requestWithdraw(selectedMoney, 3, adType)
                        }
                    }

                    // The toast depends on AdStateHelper.computeMoney(balance). A positive target
                    // shows the remaining gap and the target: balance 0.2 with target 0.3 gives a
                    // gap of about 0.1, formatted by MoneyFormatter.formatDiff. Zero or less shows
                    // a fixed two-line message instead.
                    override fun onAdShow() {
                        LogUtils.i("Pengphy", "class = TaskFragment,method =showAd adShow")
                        val target =
                            AdStateHelper.computeMoney(balance)
                        if (target > 0) {
                            val shortfall = MoneyFormatter.formatDiff(target - balance)
                            val money = "可提现${MoneyFormatter.formatAmount(target.toString())}元"
                            val message = "再赚${shortfall}元" + "\n${money}"
                            val text =
                                MoneyFormatter.highlight(
                                    message,
                                    money,
                                    "#f9d622"
                                )
                            ToastHelper.showCustomToast(null, text!!, 4)
                        } else {
                            val text = MoneyFormatter.highlightSized(
                                "\u770B\u5B8C\u89C6\u9891\n\u83B7\u5F97\u989D\u5916\u5956\u52B1",
                                "\u83B7\u5F97\u989D\u5916\u5956\u52B1",
                                "#f9d622",
                                24
                            )
                            ToastHelper.showCustomToast(null, text, 7)
                        }
                    }
                })
        }
    }

    /**
     * Becomes true in updateYuanBaoProgress once the saved coin count reaches 3000, and decides
     * whether the lottery button opens the lottery.
     */
    private var canWithdraw: Boolean = false
    /**
     * Holds the wiggle timer of the lottery button, and is null whenever no timer is running.
     */
    private var timerDisposable: Disposable? = null
    /**
     * The amount of the tier last picked or found selected; it is the amount requested after a
     * rewarded ad.
     */
    private var selectedMoney = 0.0
    /**
     * Becomes true at the end of lazyLoadData; until then the rightAnswerDay observer only stores
     * the value.
     */
    private var dataLoaded: Boolean = false
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * waitingWxAuth marks that a WeChat authorization was started from this fragment.
     * pendingBindFlag is passed to bindWx, and is true only when the authorization was started by
     * requestWithdraw.
     */
    private var waitingWxAuth = false
    private var pendingBindFlag = false
    /**
     * Reused by every withdraw click: it is cleared first, and each refused path then adds one
     * status entry before the event is sent.
     */
    private val reportParams = hashMapOf<String, String>()

    /**
     * The WeChat choice only starts authorization; the code arrives later through the wxAuthCode
     * observer. The Alipay choice fetches a signature, runs authorization, dismisses this dialog
     * whatever the result, and binds with flag 0 unless Alipay is already marked bound.
     */
    private fun showWxLoginDialog() {
        wxLoginDialog = WxLoginDialog(requireContext(), object : WxLoginDialog.LoginCallback {

            override fun onWxLogin() {
                waitingWxAuth = true
                pendingBindFlag = false
                AuthHelper.login(requireActivity())

            }

            override fun onAlipayLogin() {
                userInfoModel.requestAliSignature().observe(this@MineFragment) {
                    AlipayAuthHelper.auth(requireActivity(), it.url, object :
                        AlipayAuthHelper.AlipayAuthCallback {
                        override fun onAuthResult(success: Boolean, result: PayResult?) {
                            if (wxLoginDialog != null) {
                                wxLoginDialog?.dismiss()
                            }
                            if (!SpHelper.getBoolean("is_bind_alipay")) {
                                loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                            }

                        }

                        override fun onAuthError(msg: String?) {

                        }

                    })

                }
            }
        })
        wxLoginDialog?.show()
        wxLoginDialog?.setCloseVisible(true)

    }

    /**
     * The arguments of the last requestWithdraw call, kept so the bindType and withdrawalBound
     * observers can reopen the confirm dialog after a binding.
     */
    private var pendingMoney = 0.0
    private var pendingCondition = 0
    private var pendingConfigId = 0

    /**
     * Listener for WithdrawTipsDialog; confirming resets the shared answer counter to 0, as every
     * refusal dialog in this fragment does.
     */
    override fun onConfirm() {
        sharedViewModel().resetAnswer().setValue(0)
    }

    /**
     * Opens the confirm dialog with the saved pay type, where 1 means Alipay. When the dialog
     * reports a result, the withdrawal is requested on the UI thread and its reply is observed.
     */
    private fun showWithdrawDialog(money: Double, needRightAnswerNum: Int, condition: Int) {
        val payType = SpHelper.getInt("payType", 2)
        CashWithdrawDialog(
            requireContext(),
            money,
            payType == 1,
            object : CashWithdrawDialog.CashWithdrawListener {
                override fun onResult(result: Boolean) {
                    activity?.runOnUiThread {
                        userInfoModel.requestUserWithdrawal(
                            money,
                            needRightAnswerNum,
                            payType,
                            condition
                        ).observe(
                            this@MineFragment
                        ) {

                            // Error code 2018 brings up a dialog asking for more right answers,
                            // whose confirm resets the answer counter. Every other reply is
                            // handled as a success.
                            if (it.errCode == "2018") {
                                val message =
                                    SpannableString("当前您的答对题数不够\n请继续答题")

                                DialogCallbacks(
                                    requireContext(),
                                    message,
                                    0,
                                    object : DialogCallbacks.ConfirmListener {
                                        override fun onConfirm() {
                                            sharedViewModel().resetAnswer().setValue(0)
                                        }
                                    }
                                ).show()
                            } else {
                                EventReporter.report("report_mine_withdrawal_suc")
                                AttributionHelper.reportEvent(
                                    requireContext(),
                                    100118,
                                    true
                                )
                                // After the success dialog, the tier list is requested again on a
                                // new thread, so the list and the bottom text refresh through the
                                // extractConfigs observer.
                                WithdrawSuccessDialog(requireContext(), money).show()
                                thread {
                                    mineViewModel.requestMineWithdrawConfig()
                                }
                            }

                        }
                    }
                }
            }).show()
    }

    /**
     * Rebuilds the bottom text for the selected tier and updates selectedMoney. It returns early
     * before initView, when there is no data, or when no tier is selected. A balance below the
     * tier is handled first; only after that are the answer, login and level conditions checked,
     * in that order.
     */
    private fun updateBottomCopy() {
        if (!::withdrawAdapter.isInitialized || withdrawAdapter.data == null) return
        val selected = withdrawAdapter.data.find {
            it.selected
        } ?: return
        selectedMoney = selected.money
        mViewBind.tvWithdrawExplainTitle.text = "${MoneyFormatter.formatAmount(selected.money.toString())}元提现说明"
        val targetMoney = selected.money
        mViewBind.tvWithdrawTitle.text = selected.title
        // With showProgress 1 the bar shows the balance as a share of the tier: a balance of 0.6
        // against a 1.0 tier gives 60. Any other showProgress value hides the bar.
        if (balance < targetMoney) {

            if (selected.showProgress == 1) {
                val progress = (balance * 100 / targetMoney).toInt()
                updateWithdrawProgress(true, progress)
            } else {

                updateWithdrawProgress(false, 0)
            }


            mViewBind.tvCondition.text =
                "[\u63D0\u73B0\u6761\u4EF6] \uFF1A \u4F59\u989D\u6EE1\u8DB3${MoneyFormatter.formatAmount(targetMoney.toString())}\u5143"
            mViewBind.tvConditionCurrent.text = "[\u5F53\u524D\u4F59\u989D] \uFF1A ${balance}\u5143"
        } else {
            val rightAnswer: Int = selected.answerCondition
            val continuityLogin: Int = selected.continuityLoginDayCondition
            val level: Int = selected.userLevelCondition

            val isAnswerNotEnough = rightAnswerDay < rightAnswer
            val isLoginNotEnough = continuityLoginDay < continuityLogin
            val isLevelNotEnough = userLevel < level
            if (isAnswerNotEnough || isLoginNotEnough || isLevelNotEnough) {
                // The bar follows the first unmet condition, so 2 of 5 right answers gives 40. A
                // condition is unmet only when its requirement is above the current value, so with
                // non-negative counts the divisor is never zero.
                if (selected.showProgress == 1) {
                    val progress = when {
                        isAnswerNotEnough -> (100 * rightAnswerDay / rightAnswer)
                        isLoginNotEnough -> (100 * continuityLoginDay / continuityLogin)
                        else -> (100 * userLevel / level)
                    }
                    updateWithdrawProgress(true, progress)
                } else {
                    updateWithdrawProgress(false, 0)
                }


                val condition = when {

                    isAnswerNotEnough -> "今天答对$rightAnswer\u9898"
                    isLoginNotEnough -> "需连续登录$continuityLogin\u5929"
                    else -> "等级需达到${level}级，还差一点，继续努力哦！"
                }
                mViewBind.tvCondition.text = "[\u63D0\u73B0\u6761\u4EF6] \uFF1A ${condition}"
                val cur = when {
                    isAnswerNotEnough -> "今天答对$rightAnswerDay\u9898"
                    isLoginNotEnough -> "已经连续登录$continuityLoginDay\u5929"
                    else -> "$userLevel\u7EA7"
                }
                mViewBind.tvConditionCurrent.setText("[\u5F53\u524D\u72B6\u6001] \uFF1A ${cur}")
            } else {

                // With every condition met the bar is full. The text shows the first non-zero
                // requirement in level, login, answer order, and falls back to the balance line
                // when all three are zero.
                if (selected.showProgress == 1) {
                    updateWithdrawProgress(true, 100)
                } else {
                    updateWithdrawProgress(false, 0)
                }
                if (level != 0) {
                    mViewBind.tvCondition.setText("[\u63D0\u73B0\u6761\u4EF6] \uFF1A \u7B49\u7EA7\u9700\u8FBE\u5230${level}\u7EA7")
                    mViewBind.tvConditionCurrent.setText("[\u5F53\u524D\u72B6\u6001] \uFF1A ${userLevel}\u7EA7")
                } else if (continuityLogin != 0) {
                    mViewBind.tvCondition.setText("[\u63D0\u73B0\u6761\u4EF6] \uFF1A\u9700\u8FDE\u7EED\u767B\u5F55${continuityLogin}\u5929")
                    mViewBind.tvConditionCurrent.setText("[\u5F53\u524D\u72B6\u6001] \uFF1A\u5DF2\u7ECF\u8FDE\u7EED\u767B\u5F55${continuityLoginDay}\u5929")
                } else if (rightAnswer != 0) {
                    mViewBind.tvCondition.setText("[\u63D0\u73B0\u6761\u4EF6] \uFF1A\u4ECA\u5929\u7B54\u5BF9${rightAnswer}\u9898")
                    mViewBind.tvConditionCurrent.setText("[\u5F53\u524D\u72B6\u6001] \uFF1A\u4ECA\u5929\u7B54\u5BF9${rightAnswerDay}\u9898")
                } else {
                    mViewBind.tvCondition.text =
                        "[\u63D0\u73B0\u6761\u4EF6] \uFF1A \u4F59\u989D\u6EE1\u8DB3${MoneyFormatter.formatAmount(targetMoney.toString())}\u5143"
                    mViewBind.tvConditionCurrent.text = "[\u5F53\u524D\u4F59\u989D] \uFF1A ${balance}\u5143"
                }
                LogUtils.i("Pengphy", "class = MineFragment,method = updateBottomCopy 条件满足？？？")
            }

        }
    }

    /** The icon's pulse, until the next call or hideAnimatedView cancels it. */
    private var pulseAnimator: AnimatorSet? = null

    /**
     * Each call builds a new animator set in place of the last one. The scale runs 1.0→1.15→1.0
     * every 500 ms and repeats forever.
     */
    private fun startPulseAnimation(iv: ImageView) {
        // Cancelling the previous set first keeps a single pulse running even when progress stays
        // at 100 across refreshes.
        iv.setVisibility(View.VISIBLE)
        pulseAnimator?.cancel()
        val animatorSet = AnimatorSet()
        pulseAnimator = animatorSet

        val scaleXAnimator = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 1.15f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 1.15f, 1.0f)
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE
        animatorSet.setDuration(500)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)

        // bringToFront keeps the gift drawn above the progress views while it grows.
        iv.bringToFront()
        animatorSet.start()
    }

    /**
     * Reads the saved coin count and compares it with the fixed 3000 threshold. Below it, the
     * timer stops and the tip shows the gap: 1200 coins give a gap of 1800 and a bar at 40. At or
     * above it, the button changes its text and colours and the wiggle timer starts.
     */
    private fun updateYuanBaoProgress() {
        val currentNumb = SpHelper.getInt("userHaveYuanBaoNum", 0)
        if (currentNumb < 3000) {
            canWithdraw = false
            timerDisposable?.dispose()
            timerDisposable = null
            val diff = 3000 - currentNumb
            val text = "\u8DDD\u79BB\u4E0B\u6B21\u63D0\u73B0，还差${diff}元宝"
            mViewBind.tvYuanbaoTips.text = MoneyFormatter.highlightParts(
                text, "#fc643b",
                "\u63D0\u73B0",
                "${diff}元宝"
            )
            mViewBind.stvLottery.setText("去答题")
            mViewBind.stvLottery.shapeDrawableBuilder.setSolidGradientColors(
                resources.getColor(R.color.color_38ef7d),
                resources.getColor(R.color.color_11998e)
            ).intoBackground()
        } else {
            canWithdraw = true
            mViewBind.tvYuanbaoTips.text = SpanUtils()
                .append("恭喜元宝数达成最低提现额度，")
                .append("立即提现")
                .setSpans(ForegroundColorSpan(Color.parseColor("#FFFB6A00")))
                .create()
            mViewBind.stvLottery.setText("提现")
            mViewBind.stvLottery.shapeDrawableBuilder.setSolidGradientColors(
                resources.getColor(R.color.color_f9d423),
                resources.getColor(R.color.color_ff4e50)
            ).intoBackground()
            val animator = ObjectAnimator.ofFloat(
                mViewBind.stvLottery, "rotation",
                0f, 16f, 0f, -16f, 0f
            )
            animator.duration = 1000
            // Created at most once. The first wiggle comes after 10 ms, then one every 1300 ms,
            // leaving 300 ms of rest after each 1000 ms rotation. It is disposed below 3000 coins
            // and with the view.
            if (timerDisposable == null) {
                timerDisposable =
                    Observable.interval(10, 1300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            animator?.start()
                        }
            }

        }
        // Integer division, so 2999 coins give 99; counts above 3000 give a value above 100.
        val progress = currentNumb * 100 / 3000
        mViewBind.pbYuanbao.setProgress(progress)
        mViewBind.tvYuanbaoNum.text = SpanUtils()
            .append("$currentNumb/")
            .setSpans(ForegroundColorSpan(Color.parseColor("#FFFFE898")))
            .append("3000")
            .create()
    }

    /**
     * Wires every click on the tab. It is called from lazyLoadData and needs the withdrawAdapter
     * created in initView.
     */
    private fun setupClickEvents() {
        setOnclick(mViewBind.imgBanner) {
        }

        setOnclick(mViewBind.rlTypeWechat) {
            updatePayTypeSelection(2)
        }

        setOnclick(mViewBind.rlTypeAlipay) {
            updatePayTypeSelection(1)
        }

        setOnclick(mViewBind.imgSetting) {
            LogUtils.i("Pengphy", "class = MineFragment,method = clickEvent 跳转到设置页")
            nav().navigateAction(
                R.id.action_mainfragment_to_settingFragment,
                Bundle().apply {
                    // The id is read back out of the text that the observers and updateUserInfo
                    // set as "ID: " followed by the id.
                    putString("user_id", mViewBind.tvUserId.text.toString().substringAfter("ID: "))
                    putInt("user_level", userLevel)
                    putInt("user_answer_right", rightAnswerNum)
                    putInt("user_answer_total", answerTotal)
                },
            )
            ActionTracker.report(4)
            EventReporter.report("report_mine_settings_click")
        }

        // Same navigation as the settings icon, but only when AppConfig.isVip() is true; otherwise
        // the login dialog opens.
        setOnclick(mViewBind.imgUserHead, mViewBind.tvUserLevel, mViewBind.tvClickLogin) {
            if (!AppConfig.isVip()) {
                showWxLoginDialog()
                return@setOnclick
            }
            LogUtils.i("Pengphy", "class = MineFragment,method = clickEvent 跳转到设置页")
            nav().navigateAction(
                R.id.action_mainfragment_to_settingFragment,
                Bundle().apply {
                    putString("user_id", mViewBind.tvUserId.text.toString().substringAfter("ID: "))
                    putInt("user_level", userLevel)
                    putInt("user_answer_right", rightAnswerNum)
                    putInt("user_answer_total", answerTotal)
                },
            )
            ActionTracker.report(4)
            EventReporter.report("report_mine_settings_click")
        }

        setOnclick(mViewBind.tvWithdrawRecord) {
            LogUtils.i("Pengphy", "class = MineFragment,method = clickEvent 跳转到提现记录")
            nav().navigateAction(R.id.action_mainfragment_to_withdrawRecordFragment)
            ActionTracker.report(4)
        }

        setOnclick(mViewBind.stvLottery) {
            // A second tap within 2000 ms is ignored. Every accepted tap resets the answer
            // counter, and the lottery opens only when canWithdraw is true.
            if (TimeUtil.isRepeatedCall(2000L)) return@setOnclick
            sharedViewModel().resetAnswer().setValue(0)
            if (canWithdraw) {
                sharedViewModel().showLottery().setValue(true)
            }
            ActionTracker.report(4)
            EventReporter.report("report_mine_lottery_entrance_click")
        }

        // Tapping a received tier only updates selectedMoney and keeps the current selection.
        // Tapping any other tier makes it the only selected tier among those not yet received:
        // with A received, tapping C clears B and selects C with its amount. Received tiers keep
        // their flag.
        withdrawAdapter.setOnItemClickListener { adapter, view, position ->
            if (withdrawAdapter.data[position].received) {
                selectedMoney = withdrawAdapter.data[position].money
                return@setOnItemClickListener
            }

            withdrawAdapter.data.forEachIndexed { index, item ->
                if (!item.received) {
                    item.selected = index == position
                    if (item.selected) selectedMoney = item.money
                }
            }
            withdrawAdapter.notifyDataSetChanged()
            ActionTracker.report(4)
            updateBottomCopy()
        }

        setOnclick(mViewBind.stvWithdraw) {
            LogUtils.i("Pengphy", "class = MineFragment,method = clickEvent")

            // Taps within 1500 ms are ignored. When AppConfig.isVip() is false, the login dialog
            // opens and a report with a not-bound status is sent.
            if (TimeUtil.isRepeatedCall(1500L)) return@setOnclick
            if (!AppConfig.isVip()) {
                showWxLoginDialog()
                reportParams.clear()
                reportParams["status"] = "未绑定微信"
                EventReporter.reportWithParams("report_mine_withdraw_button_click", reportParams)
                return@setOnclick
            }
            if (withdrawAdapter.data == null || withdrawAdapter.data.isEmpty()) {
                return@setOnclick
            }

            // With no item selected (every one received) there is nothing to withdraw.
            val selectedConfig =
                withdrawAdapter.data.find {
                    it.selected
                } ?: return@setOnclick
            selectedMoney = selectedConfig.money
            reportParams.clear()
            when {
                // A short balance is refused with a dialog that highlights the tier amount and the
                // gap: a 1.0 tier with a balance of 0.6 gives a gap of about 0.4 through
                // formatDiff.
                balance < selectedMoney -> {
                    var content =
                        "\u60A8\u7684\u4F59\u989D\u4E0D\u8DB3${selectedMoney}\u5143，还差${MoneyFormatter.formatDiff(selectedMoney - balance)}元，继续加油吧~"
                    val html =
                        MoneyFormatter.highlightParts(
                            content, "#FF2B3F",
                            "${selectedMoney}元",
                            "${MoneyFormatter.formatDiff(selectedMoney - balance)}元"
                        )
                    DialogCallbacks(
                        requireContext(),
                        html!!,
                        0,
                        object : DialogCallbacks.ConfirmListener {
                            override fun onConfirm() {
                                sharedViewModel().resetAnswer().setValue(0)
                            }
                        }).show()
                    ActionTracker.report(10)
                    reportParams.clear()
                    reportParams["status"] = "余额不足"

                }

                else -> {
                    val rightAnswerNumber = selectedConfig.answerCondition
                    val continuationLoginDay = selectedConfig.continuityLoginDayCondition
                    val userLevelNumber = selectedConfig.userLevelCondition
                    // Conditions are checked in the same answer, login, level priority as
                    // updateBottomCopy.
                    val isAnswerNotEnough = rightAnswerDay < rightAnswerNumber
                    val isLoginNotEnough = continuityLoginDay < continuationLoginDay
                    val isLevelNotEnough = userLevel < userLevelNumber

                    if (isAnswerNotEnough || isLoginNotEnough || isLevelNotEnough) {
                        // The message and its highlights name only the first unmet condition; for
                        // 2 of 5 answers the gap shown is 3.
                        val condition = when {
                            isAnswerNotEnough -> "\u60A8\u4ECA\u65E5的答题数不足${rightAnswerNumber}题，还差" +
                                    "${rightAnswerNumber - rightAnswerDay}题，还需加把劲"

                            isLoginNotEnough -> "\u60A8连续登录答题的天数不足${continuationLoginDay}天，还差${continuationLoginDay - continuityLoginDay}天，继续努力吧~"

                            else -> "\u60A8的等级不足${userLevelNumber}级，还差${userLevelNumber - userLevel}级，马上就可以提现了~"
                        }
                        val html = when {
                            isAnswerNotEnough ->
                                MoneyFormatter.highlightParts(
                                    condition, "#FF2B3F",
                                    (rightAnswerNumber).toString() + "题",
                                    ((rightAnswerNumber - rightAnswerDay)).toString() + "题"
                                )

                            isLoginNotEnough ->
                                MoneyFormatter.highlightParts(
                                    condition, "#FF2B3F",
                                    continuationLoginDay.toString() + "天",
                                    ((continuationLoginDay - continuityLoginDay)).toString() + "天"
                                )

                            else -> {
                                MoneyFormatter.highlightParts(
                                    condition, "#FF2B3F",
                                    userLevelNumber.toString() + "级",
                                    ((userLevelNumber - userLevel)).toString() + "级"
                                )
                            }
                        }
                        DialogCallbacks(
                            requireContext(), html!!, 0,
                            object : DialogCallbacks.ConfirmListener {
                                override fun onConfirm() {
                                    sharedViewModel().resetAnswer().setValue(0)
                                }
                            },
                        ).show()
                        ActionTracker.report(12)
                        when {
                            isAnswerNotEnough -> {

                                reportParams["status"] = "答题不足"
                            }

                            isLoginNotEnough -> {
                                reportParams["status"] = "登录天数不足"
                            }

                            else -> {
                                reportParams["status"] = "等级不足"
                            }
                        }
                    } else {
                        // The first tier needs one rewarded video while adVideoCount is still 0.
                        // Config 12 is shown at once, and the dialog's confirm starts the rewarded
                        // ad, whose rewarded close calls requestWithdraw. Later taps, and all
                        // other tiers, go straight to requestWithdraw.
                        if (withdrawAdapter.data[0].selected && SpHelper.getInt("adVideoCount", 0) == 0) {
                            showFixedRewardAd()
                            val message =
                                SpannableString("\u60A8还未答对额外红包奖励题，请观看一段广告后完成新人提现")

                            DialogCallbacks(
                                requireContext(),
                                message,
                                1,
                                object : DialogCallbacks.ConfirmListener {
                                    override fun onConfirm() {
                                        showRewardAdByConfig(12, selectedConfig.id)
                                    }
                                }
                            ).show()
                        } else {
                            // Passes 3 as needRightAnswerNum and the tier id as condition, the
                            // same values the rewarded-ad path passes.
                            requestWithdraw(selectedMoney, 3, selectedConfig.id)
                        }
                    }
                }
            }
            // The event is sent on every path that reaches this point; on the paths that lead to
            // requestWithdraw or the ad, the map is empty after the clear.
            EventReporter.reportWithParams("report_mine_withdraw_button_click", reportParams)
        }
    }

    /**
     * Saves payType (1 is Alipay, anything else WeChat) and checks exactly one of the two boxes; 2
     * is the default wherever the value is read.
     */
    private fun updatePayTypeSelection(payType: Int) {
        SpHelper.putInt("payType", payType)
        if (payType == 1) {
            mViewBind.cbAlipay.setChecked(true)
            mViewBind.cbWechat.setChecked(false)
        } else {
            mViewBind.cbAlipay.setChecked(false)
            mViewBind.cbWechat.setChecked(true)
        }
    }

    /**
     * Stores the arguments first, because every unbound path reaches the confirm dialog later
     * through an observer. If Alipay is unbound, it fetches a signature, authorizes and binds with
     * flag 1. If WeChat is unbound, it starts login with pendingBindFlag true so the wxAuthCode
     * observer does the binding. A bound account gets the confirm dialog right away.
     */
    private fun requestWithdraw(money: Double, needRightAnswerNum: Int, condition: Int) {
        val payType = SpHelper.getInt("payType", 2)
        pendingMoney = money
        pendingCondition = needRightAnswerNum
        pendingConfigId = condition

        if (payType == 1) {
            if (!SpHelper.getBoolean("is_bind_alipay")) {
                ToastUtils.showShort("\u73B0\u91D1将在授权成功后到账")
                userInfoModel.requestAliSignature().observe(this) {
                    AlipayAuthHelper.auth(
                        requireActivity(),
                        it.url,
                        object : AlipayAuthHelper.AlipayAuthCallback {
                            override fun onAuthResult(success: Boolean, result: PayResult?) {
                                loginViewModel.bindAlipay(result?.authCode.toString(), 1)
                            }

                            override fun onAuthError(msg: String?) {

                            }

                        })
                }
            } else {
                showWithdrawDialog(money, needRightAnswerNum, condition)
            }
        } else {
            if (SpHelper.getBoolean("is_bind_wx")) {
                showWithdrawDialog(money, needRightAnswerNum, condition)
            } else {
                ToastUtils.showShort("\u73B0\u91D1将在授权成功后到账")
                waitingWxAuth = true
                pendingBindFlag = true
                AuthHelper.login(requireActivity())
            }
        }
    }

    /**
     * Registers every observer. The bind observers finish the flow started by requestWithdraw, and
     * the account observers fill the fields that updateBottomCopy reads.
     */
    override fun createObserver() {
        sharedViewModel().wxAuthCode().observeInFragment(this) { code ->
            if (!TextUtils.isEmpty(code)) {
                wxLoginDialog?.dismiss()
                LogUtils.i("Pengphy", "class = MineFragment,method = createObserver $code")
                if (waitingWxAuth && !SpHelper.getBoolean("is_bind_wx")) {
                    loginViewModel.bindWx(code.orEmpty(), pendingBindFlag)
                    pendingBindFlag = false
                    waitingWxAuth = false
                }
            }
        }

        sharedViewModel().mineRefresh().observeInFragment(this) {
            mineViewModel.requestMineWithdrawConfig()
        }

        // Both bind results reopen the confirm dialog with the pending arguments, so those must be
        // set before any binding starts.
        loginViewModel.bindType.observe(this) {
            showWithdrawDialog(pendingMoney, pendingCondition, pendingConfigId)
        }

        loginViewModel.withdrawalBound.observe(this) {
            showWithdrawDialog(pendingMoney, pendingCondition, pendingConfigId)
        }

        // The saved login info paints the header first, then the posted info overwrites name, id,
        // level and balance. The bottom text is not redrawn here; the userInfo observer does that
        // once the account request returns.
        sharedViewModel().loginInfo().observeInFragment(this) {
            LogUtils.i("wxy", "uid = " + SpHelper.getString("uuid"))
            userInfoModel.requestUserAccountInfo()
            mineViewModel.requestMineWithdrawConfig()
            updateUserInfo(SpHelper.getObject("wx_login_info", LoginUserInfoVo::class.java))
            mViewBind.tvUserName.text = it.userInfoVo?.nickName
            mViewBind.tvUserId.text = "ID: ${it.userInfoVo?.id}"
            mViewBind.tvUserLevel.text = "${it.userLevel}级"
            mViewBind.tvBalance.setText(it.userHaveCashNum.toString())
            balance = it.userHaveCashNum
            userLevel = it.userLevel
            rightAnswerDay = it.userRightAnswerDay
            continuityLoginDay = it.userContinuationLoginDay
        }

        // Observed against the view lifecycle and through safeObserve, so an exception in this
        // block is swallowed. This is the one observer that refreshes both the coin progress and
        // the bottom text.
        userInfoModel.userInfo.safeObserve(viewLifecycleOwner) {
            LogUtils.i("Pengphy", "class = MineFragment,method = createObserver ${it}")
            mViewBind.tvUserName.text = it.userInfoVo?.nickName
            mViewBind.tvUserId.text = "ID: ${it.userInfoVo?.id}"
            mViewBind.tvUserLevel.text = "${it.userLevel}级"
            mViewBind.tvBalance.setText(it.userHaveCashNum.toString())
            balance = it.userHaveCashNum
            userLevel = it.userLevel
            rightAnswerDay = it.userRightAnswerDay
            continuityLoginDay = it.userContinuationLoginDay
            updateYuanBaoProgress()
            updateBottomCopy()
        }

        // New tiers replace the list and the bottom text is redrawn. While isFirstShowMine reads
        // true, the scroll view jumps to the withdraw block and a guide dialog anchors on the
        // first cell. Dismissing that dialog opens the login dialog when AppConfig.isVip() is
        // false.
        mineViewModel.extractConfigs.observe(this) {
            LogUtils.i("Pengphy", "class = MineFragment,method = createObserver $it")
            withdrawAdapter.setList(it)
            mViewBind.recyclerViewWithdraw.requestLayout()
            updateBottomCopy()
            if (SpHelper.getBoolean("isFirstShowMine", true)) {
                mViewBind.scrollView.post {
                    mViewBind.scrollView.scrollTo(0, mViewBind.llWithdrawContent.top)
                }
                // Posted so the grid has laid out its first cell. The dialog anchors to it, so it
                // is skipped when there is no cell or the fragment is not resumed.
                mViewBind.recyclerViewWithdraw.post {
                    val firstCell = mViewBind.recyclerViewWithdraw.layoutManager?.findViewByPosition(0)
                    if (isResumed && firstCell != null) {
                        GuideDialog(
                            requireContext(),
                            firstCell
                        ).apply {
                            show()
                            setOnDismissListener {
                                if (!AppConfig.isVip()) {
                                    showWxLoginDialog()
                                }
                            }
                        }
                    }
                }
            }
        }

        mineViewModel.explainText.observe(this) {
            // Each @ in the server text becomes a line break. When the text contains the label
            // being searched for, only its first occurrence becomes a link. The span ends four
            // characters after the start, the label's length, and a tap opens WebActivity with
            // title and url extras.
            val insertStr = it.replace(
                "@",
                "\n"
            )
            if (insertStr.contains("用户协议")) {
                val ssb = SpannableString(insertStr)
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(mActivity, WebActivity::class.java)

                        intent
                            .putExtra("title", "用户协议")
                        intent
                            .putExtra("url", "http://docs.example/contract/index.html")
                        mActivity.startActivity(intent)
                    }

                    // 此方法用于改变Span的外观.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#1E58F0")
                        ds.isUnderlineText = false
                    }
                }, insertStr.indexOf("用户协议"), insertStr.indexOf("用户协议") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mViewBind.tvWithdrawExplain.text = ssb
                // LinkMovementMethod lets the clickable span receive taps.
                mViewBind.tvWithdrawExplain.movementMethod = LinkMovementMethod.getInstance()
            } else {
                mViewBind.tvWithdrawExplain.text = insertStr
            }
        }

        // A pushed balance updates the text and the field but not the bottom text, which waits for
        // the next updateBottomCopy call.
        sharedViewModel().cash().observeInFragment(this) {
            mViewBind.tvBalance.setText(it.money.toString())
            balance = it.money
        }

        // The bottom text is redrawn only after lazyLoadData has finished; earlier values are only
        // stored.
        sharedViewModel().rightAnswerDay().observeInFragment(this) {
            LogUtils.i("Pengphy", "class = MineFragment,method = createObserver userRightAnswerNum = ,currentNumb = $it")
            rightAnswerDay = it
            if (dataLoaded) {
                updateBottomCopy()
            }
        }

        // Stores the count for the settings bundle and refreshes the coin progress.
        // updateYuanBaoProgress reads the saved coin count, not this value.
        sharedViewModel().rightAnswerNum().observeInFragment(this) {
            LogUtils.i("Pengphy", "class = MineFragment,method = createObserver userRightAnswerNum = ,currentNumb = $it")
            rightAnswerNum = it
            updateYuanBaoProgress()
        }

        sharedViewModel().answerTotal().observeInFragment(this) {
            LogUtils.i("Pengphy", "class = MineFragment,method = createObserver userRightAnswerNum = ,currentNumb = $it")
            answerTotal = it
        }
    }

    /**
     * Builds the marquee from 50 entries. race is the parity of the current time in ms: even takes
     * names and heads 0 to 49, odd takes 50 to 99, so both arrays need at least 100 entries for
     * the odd case. Amounts are 100 random picks from the fixed list, where the first value is
     * listed three times and so comes up more often. Either way, the first 50 picks are used.
     */
    fun initBarrage() {
        val dataList = arrayListOf<BarrageViewBean>()
        dataList.clear()
        val resArray = resources.getStringArray(R.array.user_name_withdraw_barrage)
        val headArray = ArrayResHelper.getResIds(R.array.user_head_withdraw_barrage)
        resArray.shuffle()
        headArray!!.shuffle()
        val currentTime = System.currentTimeMillis()
        val race = when (currentTime % 2) {
            0L -> 0
            else -> 1
        }
        val moneyListPre = listOf(
            "0.3",
            "0.3",
            "0.3",
            "500",
            "800",
            "1000",
            "1500"
        )
        val moneyList = mutableListOf<String>()
        repeat(100) {
            moneyList.add("${moneyListPre.random()}元")
        }
        val moneyListTemp = moneyList
        Collections.shuffle(moneyListTemp)
        when (race) {
            0 -> {
                for (i in 1..50) {
                    dataList.add(
                        BarrageViewBean(
                            resArray[i - 1],
                            moneyListTemp[i - 1],
                            headArray[i - 1]
                        )
                    )
                }
            }

            else -> {
                for (i in 51..100) {
                    dataList.add(
                        BarrageViewBean(
                            resArray[i - 1],
                            moneyListTemp[i - 51],
                            headArray[i - 1]
                        )
                    )
                }
            }
        }
        val mineMarqueeAdapter = MineMarqueeAdapter(dataList)
        mViewBind.customMarqueeView.adapter = mineMarqueeAdapter
    }

    /**
     * Nested scrolling is turned off so the grid scrolls with the outer scroll view. The grid has
     * three columns, and the adapter starts with an empty list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerViewWithdraw.setNestedScrollingEnabled(false)
        extractConfigs = arrayListOf()
        extractConfigs.clear()
        withdrawAdapter = MineWithdrawAdapter(extractConfigs)
        setupRecyclerView(
            mViewBind.recyclerViewWithdraw,
            GridLayoutManager(context, 3),
            withdrawAdapter,
        )
        mViewBind.recyclerViewWithdraw.addItemDecoration(CustomSpaceItemDecoration(2, 2))
        initBarrage()
    }

    /**
     * Loads the tiers, paints the header from saved login info, wires the clicks and restores the
     * saved pay type. dataLoaded is set last, so the rightAnswerDay observer only redraws after
     * the clicks are wired.
     */
    override fun lazyLoadData() {
        mineViewModel.requestMineWithdrawConfig()
        updateUserInfo(SpHelper.getObject("wx_login_info", LoginUserInfoVo::class.java))
        setupClickEvents()
        EventReporter.report("report_mine_entrance_show")
        updatePayTypeSelection(SpHelper.getInt("payType", 2))
        dataLoaded = true
    }

    /**
     * The head image loads at 130 by 130 with a circle crop, and the default head serves as
     * placeholder and error image. The level comes from the saved wx_degree. When
     * AppConfig.isVip() is false, the login prompt replaces the name and id.
     */
    private fun updateUserInfo(userLoginInfo: LoginUserInfoVo?) {
        activity?.let { activity ->
            Glide.with(activity)
                .load(userLoginInfo?.headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(130, 130)
                .placeholder(R.drawable.wx_default_head_view)
                .error(R.drawable.wx_default_head_view)
                .transform(CircleCropTransform())
                .into(mViewBind.imgUserHead)
        }
        mViewBind.tvUserLevel.text = "${SpHelper.getInt("wx_degree", 0)}级"
        if (!AppConfig.isVip()) {
            mViewBind.tvClickLogin.setVisibility(View.VISIBLE)
            mViewBind.tvUserName.setVisibility(View.GONE)
            mViewBind.tvUserId.setVisibility(View.GONE)
        } else {
            mViewBind.tvClickLogin.setVisibility(View.GONE)
            mViewBind.tvUserName.setVisibility(View.VISIBLE)
            mViewBind.tvUserId.setVisibility(View.VISIBLE)
            mViewBind.tvUserName.text = userLoginInfo?.nickName
            mViewBind.tvUserId.text = "ID: ${userLoginInfo?.id}"
        }
    }

    /**
     * The wiggle timer goes away with the view, so a recreated view starts a new one on the next
     * coin update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is also disposed when the whole activity is finishing, not on a normal pause.
        if (activity?.isFinishing == true) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Same rule as in onDestroy: the timer stops here only when the activity is finishing.
        if (activity?.isFinishing == true) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    /**
     * Each resume asks for fresh account info and redraws the bottom text from the values already
     * held.
     */
    override fun onResume() {
        super.onResume()
        userInfoModel.requestUserAccountInfo()
        updateBottomCopy()
    }

    /**
     * Lets code that holds the fragment start the reward ad flow and reach the two private request
     * models.
     */
    companion object {
        fun showRewardAd(fragment: MineFragment, rewardType: Int, configId: Int) =
            fragment.showRewardAdByConfig(rewardType, configId)

        fun getMineViewModelOf(fragment: MineFragment) = fragment.mineViewModel

        fun getUserInfoModelOf(fragment: MineFragment) = fragment.userInfoModel
    }
}
