/*
 * Runs the task screen: it lists reward tasks, shows the cash balance and the gap to the next
 * withdrawal amount, and pays a task's reward after the user watches a video ad. A tap on a ready
 * task goes through showTaskAd, which saves the balance shown on screen into currentCash, shows
 * the ad, and on a fully watched close reports the task and records pendingTaskId. The view
 * model's cash result then drives the gain label, the red-packet flight and the count-up animation
 * from currentCash to the new balance. The shared rewardStateChanged event marks the pending task
 * as received, recomputes the claimable total and re-sorts the list through refreshTaskList. On
 * resume, the task config is requested again when the answer count from the shared model differs
 * from the one last loaded.
 */
package com.peltenia.video.ui.fragment.task

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.ext.setupRecyclerView
import com.peltenia.video.app.sharedViewModel
import com.peltenia.video.app.util.ViewAnimator
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.compress.ToastHelper
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.TaskConfig
import com.peltenia.video.databinding.FragmentTaskBinding
import com.peltenia.video.ui.adapter.TaskReceiveAdapter
import com.peltenia.video.viewmodel.request.RequestTaskViewModel
import com.peltenia.video.viewmodel.state.TaskViewModel

import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclick
import kotlin.math.roundToInt

class TaskFragment : BaseVbFragment<TaskViewModel, FragmentTaskBinding>() {

    /**
     * Set from the first task's userRightAnswerDay whenever the config arrives, and to currentNum
     * when onResume requests a refresh; onResume compares it with currentNum.
     */
    private var userRightAnswerNum = 0//用户正确答案数量
    /**
     * Holds the latest count pushed by answerNumChanged, not the loaded one; a value of 0 never
     * triggers a refresh in onResume.
     */
    private var currentNum = 0//用户正确答案数量
    /**
     * Stays 0 until the first fully watched ad, and is not reset afterwards, so a later
     * rewardStateChanged marks the same id again.
     */
    private var pendingTaskId = 0//当前领取奖励的任务id
    /**
     * Balance parsed from withdrawLeftText just before an ad; it is the base for the gain label
     * and the starting value of the count-up animation.
     */
    private var currentCash = 0.0//上次余额
    private var lastRewardAmount = 0.0//领取后的余额

    private lateinit var mAdapter: TaskReceiveAdapter
    private var taskList: ArrayList<TaskConfig>? = null
    private val viewModel: RequestTaskViewModel by viewModels()
    /**
     * Entries are cleared only when an ad closes fully watched, so keys such as answerNum and
     * status remain in the map and are sent with later reportEventWithParams calls.
     */
    private val reportParams = HashMap<String, String>()

    override fun createObserver() {

        // An empty list still reaches the adapter, and userRightAnswerNum then keeps its previous
        // value.
        viewModel.getTaskConfigs().observe(this) {
            if (it.size > 0) {
                userRightAnswerNum = it[0].userRightAnswerDay//用户正确答案数量
            }
            mAdapter.setList(it)
            refreshTaskList()
        }

        // The value is the new balance. The gain label shows it minus currentCash, e.g. 12.50
        // after 12.20 gives +0.30.
        viewModel.getCashAmount().observe(this) {
            reportParams["status"] = "领取成功"
            EventReporter.reportEvent("report_task_task_receive_click")
            showRewardTips(mViewBind.rewardCashLayout)
            startRedPacketAnimation()
            ActionTracker.track(0)
            ActionTracker.track(5)
            mViewBind.currentCashGainText.text = "+" + MoneyFormatter.formatMoney(it - currentCash) + "元"
            lastRewardAmount = it
            // The 2500 ms delay lets the tips and red-packet animations run before the balance
            // counts up; startRedPacketCountDown ends at 2525 ms.
            mViewBind.currentCashGainText.postDelayed({
                val currentCashF = currentCash.toFloat()
                val lastRewardAmountF = it.toFloat()
                animateText(currentCashF, lastRewardAmountF, mViewBind.withdrawLeftText)
                updateCashText(it)
            }, 2500)


        }
        // Writes the raw double without MoneyFormatter, and showTaskAd later parses this text back
        // into currentCash.
        sharedViewModel().cashChanged.observeInFragment(this) {
            mViewBind.withdrawLeftText.text = "" + it.money + "元"
            updateCashText(it.money)
        }

        sharedViewModel().answerNumChanged.observeInFragment(this) {
            //回答了一道题
            LogUtils.i("Pengphy", "class = TaskFragment,method = createObserver userRightAnswerNum = $userRightAnswerNum,currentNumb = $it")
            currentNum = it
        }
        sharedViewModel().loginChanged.observeInFragment(this) {
            viewModel.requestTaskConfig()//登录成功请求签到数据
        }
        // The total counts tasks whose userRightAnswerDay has reached receiveAnswerNum and which
        // are not yet received. Example: tasks needing 3 and 10 answers with 5 answered and
        // amounts 0.3 and 0.5 give a sum of 0.3. The event is ignored when canReward is false.
        sharedViewModel().rewardStateChanged.observeInFragment(this) { canReward ->
            /**
             * 做了三件事：
             * 1.标记任务已领取
             * 2.更新可领取的总金额
             * 3.重新排列任务列表
             */
            if (canReward) {
                // 找到目标任务
                if (pendingTaskId > 0) {
                    // Only the first task with that id is changed; an id that is missing leaves
                    // every task unchanged.
                    mAdapter.data.firstOrNull { it.id == pendingTaskId }?.apply {
                        hasReceived = true
                    }
                }

                var sum = 0.0
                mAdapter.data.forEach {
                    if (it.userRightAnswerDay >= it.receiveAnswerNum && !it.hasReceived) {
                        sum += it.showMaximumAmount
                    }
                }
                sharedViewModel().rewardCash.value = sum
                refreshTaskList()
            }
        }


    }

    /**
     * Returns the coordinates as [x, y]; both animation endpoints are taken with this method.
     */
    private fun getScreenLocation(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /**
     * 点击场景：任务签到，签到按钮
     */
    private fun handleReceive(taskConfig: TaskConfig?) {
        // A null task switches to tab 0; otherwise the same ad config key 7 as showRewardVideoAd
        // is used.
        if (taskConfig == null) {
            sharedViewModel().tabSwitch.value = 0//去答题
        } else {
            showTaskAd(7, taskConfig)
            EventReporter.reportEvent("report_task_task_receive_dialog_get_click")
        }
    }

    /**
     * Does nothing when no config exists for typeTask or when its adId is not positive, so no
     * reward is reported in that case.
     */
    private fun showTaskAd(typeTask: Int, taskConfig: TaskConfig) {
        AdConfigManager.getInstance().getAdConfig(typeTask)?.let {
            if (it.adId > 0) {
                // 先保存当前余额
                val balanceStr = mViewBind.withdrawLeftText.text.toString()
                // The balance is updated only when the text ends in 元. Example: "12.5元" becomes
                // 12.5. Other text leaves the earlier currentCash in place.
                if (balanceStr.endsWith("元")) {
                    currentCash = balanceStr.substring(0, balanceStr.length - 1).toDouble()
                }

                AdManager.show(
                    activity,
                    it.adPlace,
                    object : AdManager.AdListener {
                        override fun onAdShow() {
                            LogUtils.i("Pengphy", "class = TaskFragment,method =" + "showAd adShow")
                            // 计算奖励金额
                            val rewardMoney = AdStateHelper.computeRewardCash(currentCash)
                            val diff = rewardMoney - currentCash
                            if (rewardMoney > 0) {
                                val leftMoney = MoneyFormatter.formatMoney(diff)
                                val rewardMoneyText = "可提现" + MoneyFormatter.formatAmount(rewardMoney.toString()) + "元"
                                val content = "再赚$leftMoney" + "元\n" + rewardMoneyText
                                ToastHelper.showCustomToast(
                                    null,
                                    MoneyFormatter.highlight(content, rewardMoneyText, "#f9d622")!!,
                                    4
                                )
                            } else {
                                ToastHelper.showCustomToast(
                                    null,
                                    MoneyFormatter.highlightWithSize("看完视频\n获得额外奖励", "获得额外奖励", "#f9d622", 24),
                                    7
                                )
                            }
                        }

                        override fun onAdShowFailed(errMsg: String?) {
                            LogUtils.i("Pengphy", "class = TaskFragment,method =" + "showAd adShowFailed $errMsg")
                        }

                        override fun onAdClose(ecpmBean: EcpmBean, isCompleteWatched: Boolean) {
                            LogUtils.i("Pengphy", "class = TaskFragment,method =" + "showAd adClose")

                            // The ad state is saved only once, on the first close that finds it
                            // unsaved, whether or not the video was watched to the end.
                            if (!AdStateHelper.isAdStateSaved(
                                    YoYoApplication.instance.applicationContext
                                )
                            ) {
                                AdStateHelper.saveAdState(
                                    YoYoApplication.instance.applicationContext
                                )//保存广告状态
                            }

                            // A close before the video ends reports nothing and leaves
                            // pendingTaskId unchanged.
                            if (isCompleteWatched) {
                                // 提交奖励，并记录要领取的任务ID
                                viewModel.reportTask(taskConfig.id, randomRewardAmount(taskConfig))
                                reportParams.clear()
                                reportParams["reward_type"] = "task"
                                EventReporter.reportEventWithParams("reward_get", reportParams)
                                viewModel.fetchWxAndTask()
                                pendingTaskId = taskConfig.id//记录当前正在领取的任务ID
                            }
                        }

                        override fun onAdClick() {
                            LogUtils.i("Pengphy", "class = TaskFragment,method =" + "showAd adClick")
                        }

                        override fun onAdRewardVerify(ecpmBean: EcpmBean) {
                            LogUtils.i("Pengphy", "class = TaskFragment,method =" + "showAd adRewardVerify")
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the ad for config key 7 with no listener, so the reward flow depends only on
     * showTaskAd.
     */
    private fun showRewardVideoAd() {
        AdConfigManager.getInstance().getAdConfig(7)?.let {
            AdManager.showAd(mActivity, it, null)
        }
    }

    /**
     * Ten packet images are stacked at the window position of centerLocationImage. The countdown
     * then launches them one by one from the last child down to child 0.
     */
    private fun startRedPacketAnimation() {
        mViewBind.redPacketAnimationLayout.removeAllViews()
        val location = IntArray(2)
        mViewBind.centerLocationImage.getLocationInWindow(location)

        for (i in 0..9) {
            val redPacketImage = ImageView(context)
            redPacketImage.setBackgroundResource(R.drawable.home_red_packed)
            redPacketImage.x = location[0].toFloat()
            redPacketImage.y = location[1].toFloat()
            mViewBind.redPacketAnimationLayout.addView(redPacketImage)
        }
        startRedPacketCountDown()

    }

    private fun startRedPacketCountDown() {
        try {
            // Runs for 2525 ms with a tick every 138 ms. Each tick launches one packet, so all ten
            // have started about 1.2 s in, and the last one's 1180 ms flight ends before onFinish.
            object : CountDownTimer(2525, 138) {
                /**
                 * Starts at the last child, which is 9 after startRedPacketAnimation adds ten
                 * images, and counts down; ticks after index reaches -1 do nothing.
                 */
                var index: Int = mViewBind.redPacketAnimationLayout.childCount - 1
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        if (index >= 0) {
                            animateRedPacketToTarget(
                                mViewBind.redPacketAnimationLayout,
                                (mViewBind.redPacketAnimationLayout.getChildAt(index) as ImageView),
                                mViewBind.withdrawLeftImage,
                                index
                            )
                            index--
                        }
                    } catch (e: Throwable) {
                        LogUtils.i(
                            "Pengphy",
                            "class = HomeFragment,method = onTick ${e.message}"
                        )
                    }
                }

                /**
                 * Skipped when the activity is gone or finishing. Otherwise it hides the center
                 * image, attaches the scale animation to the balance layout and clears the
                 * packets.
                 */
                override fun onFinish() {
                    activity?.let {
                        if (!it.isFinishing) {
                            mViewBind.centerLocationImage.visibility = View.INVISIBLE
                            mViewBind.withdrawLeftLayout.setAnimation(
                                AnimationUtils.loadAnimation(
                                    it,
                                    R.anim.common_scale_view
                                )
                            )
                            mViewBind.redPacketAnimationLayout.removeAllViews()
                        }
                    }

                }
            }.start()
        } catch (e: java.lang.Exception) {
            LogUtils.i("Exception = " + e.message)
        }
    }

    /**
     * Sets the view to GONE only when the end animation finishes, so the view stays in layout
     * until then.
     */
    private fun hideRewardTips(textView: View) {
        val hideAnimation = AnimationUtils.loadAnimation(activity, R.anim.fragment_home_reward_tips_anim_end)
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                textView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        textView.startAnimation(hideAnimation)
    }

    /**
     * After the entry animation ends, the tips stay visible for 1800 ms before hideRewardTips
     * runs.
     */
    private fun showRewardTips(textView: View) {
        textView.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.fragment_home_reward_tips_anim)
        textView.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                textView.postDelayed(Runnable {
                    hideRewardTips(textView)
                }, 1800)

            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * The task list starts empty and is filled by the config observer through setList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            if (!it.isFinishing) {
                ViewAnimator.shakeHorizontally(mViewBind.topHintLayout)
            }
        }
        taskList = ArrayList()
        taskList?.clear()

        mAdapter = TaskReceiveAdapter(taskList!!)
        mViewBind.taskRecyclerView.setupRecyclerView(
            LinearLayoutManager(context),
            mAdapter
        )
        mAdapter.addChildClickViewIds(R.id.sll_go_answer)
        // Taps count only on sll_go_answer and only when TimeUtil.isNotThrottled allows them;
        // received tasks ignore taps.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.sll_go_answer && TimeUtil.isNotThrottled()) {
                if (!mAdapter.data[position].hasReceived) {
                    // A task with enough correct answers starts both ad calls and the claim
                    // report. Otherwise the user is sent to tab 0 to answer more questions.
                    if (mAdapter.data[position].userRightAnswerDay >= mAdapter.data[position].receiveAnswerNum) {
                        showRewardVideoAd()
                        handleReceive(mAdapter.data[position])
                        reportParams["answerNum"] = "${mAdapter.data[position].userRightAnswerDay}"
                        EventReporter.reportEventWithParams("report_task_task_receive_click", reportParams)
                        ActionTracker.track(8)
                    } else {
                        sharedViewModel().tabSwitch.value = 0
                        ActionTracker.track(4)
                        EventReporter.reportEvent("report_task_task_go_answer")
                    }
                }
            }
        }
    }

    /**
     * The stored balance is shown before the task config request, so the top hint appears without
     * waiting for the network.
     */
    override fun lazyLoadData() {
        val userHaveCashNum = SpHelper.getDouble("userHaveCashNum")
        mViewBind.withdrawLeftText.text = "" + userHaveCashNum + "元"
        updateCashText(userHaveCashNum)
        viewModel.requestTaskConfig()

        setOnclick(mViewBind.withdrawLeftLayout) {
            sharedViewModel().tabSwitch.value = 2
            ActionTracker.track(4)
            EventReporter.reportEvent("report_task_task_withdraw_click")
        }

    }

    // 动画：文本从start平滑过渡到end
    private fun animateText(
        start: Float,        // 起始数值（比如0）
        end: Float,        // 最终数值（比如100）
        textView: TextView  // 要显示数字的文本框
    ) {
        // 创建一个动画，从start到end，值会不断变化
        textView.clearAnimation()//先清除动画
        // Runs linearly for 1000 ms, and each frame writes the formatted value with 元 so
        // showTaskAd can parse it later.
        ValueAnimator.ofFloat(start, end).apply {
            duration = 1000  // 动画持续1秒
            interpolator = LinearInterpolator() // 匀速
            // 每次动画值变化时，更新显示的文字
            addUpdateListener { animator ->
                val value = animator.animatedValue.toString().toDouble()
                LogUtils.i("Pengphy", "class = HomeFragment,method = showTextIncreaseAnimation $value")
                textView.text = MoneyFormatter.formatMoney(value) + "元"
            }
            // 监听动画状态变化
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    LogUtils.i("Pengphy", "class = HomeFragment,method = showTextIncreaseAnimation onAnimationEnd")
                    // On completion the target value is copied into lastRewardAmount, which the
                    // cash observer also sets directly.
                    lastRewardAmount = end.toDouble()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })

            // 开始动画
            start()
        }
    }

    /**
     * Moves the packet by translation from its own screen position to the withdraw icon's screen
     * position over 1180 ms.
     */
    private fun animateRedPacketToTarget(
        redPacketLayout: RelativeLayout,
        redPacketImage: ImageView,
        centerRedPacketImage: ImageView,
        i: Int
    ) {
        redPacketLayout.visibility = View.VISIBLE // 显示红包布局
        //===================计算起点坐标值 ===========================
        val startLocation = getScreenLocation(redPacketImage)
        //===================计算终点坐标值 ===========================
        val targetLocation = getScreenLocation(centerRedPacketImage)

        // Animate X translation
        val animatorX = ObjectAnimator.ofFloat(
            redPacketImage, "translationX",
            startLocation[0].toFloat(),
            targetLocation[0].toFloat(),
        )
        animatorX.duration = 1180L

        // Animate Y translation
        val animatorY = ObjectAnimator.ofFloat(
            redPacketImage, "translationY",
            startLocation[1].toFloat(),
            targetLocation[1].toFloat(),
        )
        animatorY.duration = 1180L

        // Combine the animations
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.start()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Only the packet with index 0 removes itself. The other packets stay until
                // onFinish in startRedPacketCountDown clears the layout.
                if (i == 0) {
                    redPacketLayout.removeView(redPacketImage)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    /**
     * Returns early, leaving topHintText unchanged, when computeRewardCash gives zero or less.
     * Otherwise it builds two lines with the amount still needed and the withdrawable target.
     */
    private fun updateCashText(money: Double) {
        val rewarded = AdStateHelper.computeRewardCash(money)
        val moneyText = if (rewarded > 0) {
            val diffMoney = rewarded - money
            val showMoneyText = MoneyFormatter.formatMoney(diffMoney)
            SpanUtils().apply {
                append("再赚 ")
                append(showMoneyText + "元")
                // SpanUtils applies setSpans to the segment appended just before it, so only the
                // amounts get the color and the 12 dp size.
                setSpans(
                    ForegroundColorSpan(Color.parseColor("#FFFC643B")),
                    AbsoluteSizeSpan(requireContext().dp2px(12))
                )

                append("\n提现 ")
                append(MoneyFormatter.formatAmount(rewarded.toString()) + "元")
                setSpans(
                    ForegroundColorSpan(Color.parseColor("#FFFC643B")),
                    AbsoluteSizeSpan(requireContext().dp2px(12))
                )
            }.create()
        } else {
            return
        }
        mViewBind.topHintText.text = moneyText

    }

    /**
     * Works in whole cents. Example: min 0.1 and max 0.5 give the range 10..50, and a draw of 37
     * returns 0.37. A max below min makes the range empty, and random() then throws
     * NoSuchElementException.
     */
    private fun randomRewardAmount(taskConfig: TaskConfig): Double {
        val max = taskConfig.randomAmountMax
        val min = taskConfig.randomAmountMin
        val random = (min * 100).roundToInt()..(max * 100).roundToInt()
        val result = random.random()
        val div = result.div(100.0)
        LogUtils.i("Pengphy", "class = TaskFragment,method = getLuckNumber random =  $result,div = $div")
        return result.div(100.0)
    }

    /**
     * sortedBy is stable and partition keeps order, so unreceived tasks come first in ascending
     * showMaximumAmount, followed by received tasks in ascending amount. Example: unreceived 0.5
     * and 0.2 with received 0.1 give the order 0.2, 0.5, 0.1.
     */
    fun refreshTaskList() {
        val list = mAdapter.data
        val (unreceived, received) = list
            .sortedBy{ it.showMaximumAmount }
            .partition { !it.hasReceived }

        val finalList = unreceived + received
        mAdapter.setList(finalList)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        LogUtils.i("Pengphy", "class = TaskFragment,method = onHiddenChanged222 $hidden")
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("Pengphy", "class = TaskFragment,method = onHiddenChanged333 $userRightAnswerNum,currentNumb = $currentNum " )
        Jzvd.goOnPlayOnPause()

        // A refresh happens only when answers were recorded (currentNum > 0) and the count differs
        // from the loaded one. Copying currentNum afterwards stops repeat requests on later
        // resumes.
        if ((currentNum > 0) && (userRightAnswerNum != currentNum)) {
            LogUtils.i("Pengphy", "class = TaskFragment,method = onHiddenChanged444 $userRightAnswerNum,currentNumb = $currentNum ")
            viewModel.requestTaskConfig()
            userRightAnswerNum = currentNum
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        LogUtils.i("Pengphy", "class = TaskFragment,method = onHiddenChanged111 $isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun lazyLoadTime(): Long {
        return 50
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
