/*
 * Runs the wx withdrawal welfare screen: it shows an animated balance, a list of reward tasks, a
 * separate new-user reward, and a withdraw button guarded by a chain of checks. Data comes from
 * one of three places: a serialized ApiResponse argument, taskViewModel.fetchWxAndTask, or the
 * shared view model's wx data. All three end in onTaskDataLoaded, which stores taskBean, timeStamp
 * and allTasksFinished and sets the hint text. The withdraw handler later reads that same saved
 * state and repeats the hint's four checks in the same order, so both must stay aligned.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.ext.setupRecyclerView
import com.peltenia.video.app.sharedViewModel
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.CompleteWxTaskBean
import com.peltenia.video.data.model.bean.WxAndTaskBean
import com.peltenia.video.data.model.bean.WxTaskInfoBean
import com.peltenia.video.databinding.FragmentWithdrawalWelfareBinding
import com.peltenia.video.ui.adapter.WithdrawalWelfareAdapter
import com.peltenia.video.ui.widget.WithdrawalHintDialog
import com.peltenia.video.viewmodel.request.RequestTaskViewModel
import com.peltenia.video.viewmodel.state.WithdrawalWelfareViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * @Description: 微信提现页面
 **/
class WithdrawalWelfareFragment : BaseVbFragment<WithdrawalWelfareViewModel, FragmentWithdrawalWelfareBinding>() {
    /**
     * Reset to true on every load and cleared when any config entry has status 1, the new-user
     * task included; read by both the hint text and the withdraw checks.
     */
    private var allTasksFinished = true
    private val taskViewModel: RequestTaskViewModel by viewModels()
    /**
     * Shared by the task-list and withdraw click handlers and cleared before each use, so keys
     * from an earlier click are not reported again.
     */
    private val reportParams = HashMap<String, String>()
    /**
     * Start point for the next balance animation. If the first load showed 3.5 and a refetch
     * returns 4.0, the count runs from 3.5 to 4.0 instead of from 0.
     */
    private var displayedMoney = 0f
    /**
     * Only one animator is kept; starting a new one cancels the previous one first.
     */
    private var moneyAnimator: ValueAnimator? = null

    /**
     * Counts currentAmount from fromValue to toValue linearly over 1000 ms, shown with one decimal
     * and 元. Cancelling the old animator fires its onAnimationCancel, which writes that animator's
     * own target just before the new one takes over.
     */
    private fun startMoneyAnimation(fromValue: Float, toValue: Float) {
        moneyAnimator?.cancel()
        moneyAnimator = ValueAnimator.ofFloat(fromValue, toValue).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                updateMoneyText(this@WithdrawalWelfareFragment, animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Writes the exact target on finish, so the text settles on toValue, e.g. "4.0元",
                // whatever the last frame showed.
                override fun onAnimationEnd(animation: Animator) {
                    LogUtils.i("Tamsin", "class = HomeFragment,method = showTextIncreaseAnimation onAnimationEnd")
                    if (isResumed) {
                        mViewBind.currentAmount.text = String.format("%.1f", toValue) + "元"
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (isResumed) {
                        mViewBind.currentAmount.text = String.format("%.1f", toValue) + "元"
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun updateMoneyText(fragment: WithdrawalWelfareFragment, animation: ValueAnimator) {
        // The animated value is a Float; it goes through its string form to a Double before being
        // formatted to one decimal.
        val animatedValue: Double = animation.animatedValue.toString().toDouble()
        LogUtils.i("Tamsin", "class = HomeFragment,method = showTextIncreaseAnimation ${animatedValue}")
        // Frames that arrive while the fragment is not resumed leave the view untouched.
        if (fragment.isResumed) {
            fragment.mViewBind.currentAmount.text = String.format("%.1f", animatedValue) + "元"
        }
    }

    override fun createObserver() {
        // A successful claim triggers a refetch; shared wx data goes to the same loader as the
        // argument path.
        taskViewModel.getCompleteWxTaskResult().observe(this, ::onClaimSuccess)

        sharedViewModel().wxDataLiveData().observe(this, ::onWxDataReceived)
    }

    private fun onClaimSuccess(bean: CompleteWxTaskBean) {
        ToastUtils.showShort("领取成功")
        // Requests fresh task and balance data, so the claimed task's status and the balance
        // change after a claim.
        taskViewModel.fetchWxAndTask()
    }

    private fun onWxDataReceived(response: ApiResponse<WxAndTaskBean>) {
        onTaskDataLoaded(response)
    }

    private var taskList: ArrayList<WxTaskInfoBean>? = null
    private lateinit var adapter: WithdrawalWelfareAdapter
    private var taskBean: WxAndTaskBean? = null
    private var dialog: WithdrawalHintDialog? = null
    private var timeStamp: Long? = null
    private var newUserTask: WxTaskInfoBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        setOnclick(mViewBind.backImage) {
            // Ignores back taps repeated within 800 ms.
            if (TimeUtil.isRepeatedCall(800)) return@setOnclick
            nav().navigateUp()
        }
        EventReporter.reportEvent("report_withdrawal_welfare_exposure")

        taskList = arrayListOf()
        // The adapter starts with an empty list; onTaskDataLoaded later replaces its contents
        // through setList.
        adapter = WithdrawalWelfareAdapter(taskList!!)
        mViewBind.recyclerView.setupRecyclerView(LinearLayoutManager(context), adapter)
        adapter.addChildClickViewIds(R.id.stv_confirm)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.stv_confirm) {
                // Rapid repeated taps on an item button are dropped.
                if (!TimeUtil.isNotThrottled()) return@setOnItemChildClickListener
                reportParams.clear()
                reportParams["amount"] = adapter.data[i].reward.toString()
                // Status 1 leaves the page and tracks action 4, status 2 claims the reward, and
                // status 3 (already claimed) returns before the report, so no event is sent for
                // it.
                when (adapter.data[i].status) {
                    1 -> {
                        nav().navigateUp()
                        ActionTracker.track(4)
                    }

                    2 -> {
                        taskViewModel.completeWxTask(adapter.data[i].id)
                        reportParams["status"] = "领取成功"
                    }

                    //已领取
                    3 -> {
                        return@setOnItemChildClickListener
                    }
                }
                EventReporter.reportEvent("report_withdrawal_welfare_withdrawal", reportParams)
            }
        }
        // Reading the argument and casting it expects the Serializable to be an
        // ApiResponse<WxAndTaskBean>; without the argument, the data is fetched instead.
        val wxAndTaskBean = arguments?.getSerializable("wxAndTaskBean")
        if (wxAndTaskBean != null) {
            onTaskDataLoaded(wxAndTaskBean as ApiResponse<WxAndTaskBean>)
        } else {
            taskViewModel.fetchWxAndTask()
        }


        setOnclickNoRepeat(mViewBind.newUserConfirm) {
            if (TimeUtil.isRepeatedCall(800)) return@setOnclickNoRepeat
            // Taps do nothing until the first load has set taskBean.
            val taskBean = taskBean ?: return@setOnclickNoRepeat
            reportParams.clear()
            // The checks run in a fixed order: balance below the threshold, under 24 hours since
            // wxBindTime, an unfinished task, then a saved wx_degree below 30. The first one that
            // fails sets the status and shows its dialog. When all pass, no dialog is built and
            // the report carries no status.
            if (taskBean.wxMoneyHave!! < taskBean.wxExtractTemplat?.extractExplainAmount!!) {
                reportParams["status"] = "答题数量不足"
                dialog =
                    WithdrawalHintDialog(requireContext(), taskBean.wxMoneyHave!!, "当前微信提现金额未达到${MoneyFormatter.format(taskBean.wxExtractTemplat?.extractExplainAmount.toString())}元，请继续答题完成任务")
                dialog?.show()
            } else if ((timeStamp!! - taskBean.wxBindTime!!) / 1000 / 60 / 60 < 24) {
                reportParams["status"] = "登录时间不足"
                dialog =
                    WithdrawalHintDialog(requireContext(), taskBean.wxMoneyHave!!, "登录时间未满24小时，提现审核未通过，请明天再来")
                dialog?.show()
            } else if (!allTasksFinished) {
                reportParams["status"] = "完成任务不足"
                dialog = WithdrawalHintDialog(
                    requireContext(),
                    taskBean.wxMoneyHave!!,
                    "今日新人任务未达成，还有奖金未领取，请完成任务后申请提现"
                )
                dialog?.show()
            } else if (SpHelper.getInt("wx_degree", 0) < 30) {
                reportParams["status"] = "用户等级不足"
                dialog =
                    WithdrawalHintDialog(requireContext(), taskBean.wxMoneyHave!!, "等级还未达到30级，快去答题升级吧")
                dialog?.show()
            }
            EventReporter.reportEvent("report_withdrawal_welfare_all_withdrawal", reportParams)
            // The dialog field survives between taps; a dialog shown by this tap sends the user
            // back when it is dismissed.
            if (dialog?.isShowing == true) {
                dialog?.setOnDismissListener {
                    nav().navigateUp()
                }
            }
        }

        setOnclickNoRepeat(mViewBind.hintLabel) {
            // Claims the new-user reward only while its status is 2.
            val task = newUserTask ?: return@setOnclickNoRepeat
            if (task.status == 2) {
                taskViewModel.completeWxTask(task.id)
            }
        }
    }

    private fun onTaskDataLoaded(response: ApiResponse<WxAndTaskBean>) {
        // The new list is filled here and handed to the adapter below.
        val taskList = ArrayList<WxTaskInfoBean>()
        allTasksFinished = true
        if (response.respData?.wxExtractConfig != null) {
            for (wxExtractBean in response.respData?.wxExtractConfig ?: arrayListOf()) {
                // An entry with both conditions at 0 counts as the new-user task and stays out of
                // the list. If there are several such entries, the last one wins.
                if (wxExtractBean.answerCondition == 0 && wxExtractBean.videoCondition == 0) {
                    newUserTask = wxExtractBean
                } else {
                    taskList.add(wxExtractBean)
                }
                // Every entry is checked, the new-user one included.
                if (wxExtractBean.status == 1) {
                    allTasksFinished = false
                }
            }
        }
        taskBean = response.respData
        timeStamp = response.timeStamp
        adapter.setList(taskList)
        mViewBind.titleText.text = response.respData?.wxExtractTemplat?.extractTitleText

        // wxMoneyHave must be present. The count starts from the last displayed value.
        startMoneyAnimation(displayedMoney, response.respData?.wxMoneyHave!!.toFloat())

        // Publishes the balance to the shared money data for other screens.
        sharedViewModel().moneyLiveData().value = response.respData?.wxMoneyHave

        displayedMoney = response.respData?.wxMoneyHave!!.toFloat()

        // The same check order as the withdraw handler; only the first failing case sets the text.
        // If none fail, the hint and button keep their previous text.
        if (taskBean?.wxMoneyHave!! < taskBean?.wxExtractTemplat?.extractExplainAmount!!) {
            mViewBind.hintText.text = response.respData?.wxExtractTemplat?.extractExplainText
            mViewBind.newUserConfirm.text = "立即提现"
        } else if ((timeStamp!! - taskBean?.wxBindTime!!) / 1000 / 60 / 60 < 24) {
            mViewBind.hintText.text = "登录时间未满24小时，提现审核未通过请明天再来吧"
            mViewBind.newUserConfirm.text = "继续赚钱"
        } else if (!allTasksFinished) {
            mViewBind.hintText.text = "今日福利任务未达成，还有奖金未领取请完成任务后申请提现"
            mViewBind.newUserConfirm.text = "继续赚钱"
        } else if (SpHelper.getInt("wx_degree", 0) < 30) {
            mViewBind.hintText.text = "等级还未达到30级，快去答题升级吧\n"
            mViewBind.newUserConfirm.text = "继续赚钱"
        }

        if (newUserTask != null) {
            // Builds "新人奖励", the formatted reward at 28dp in orange, then "元" in orange.
            val spanUtils = SpanUtils()
            spanUtils.append("新人奖励")
            spanUtils.append((MoneyFormatter.format(newUserTask?.reward.toString())).toString())
            spanUtils.setSpans(AbsoluteSizeSpan(28, true), ForegroundColorSpan(Color.parseColor("#FFFA5E2D")))
            spanUtils.append("元")
            spanUtils.setSpans(ForegroundColorSpan(Color.parseColor("#FFFA5E2D")))

            mViewBind.newUserReward.text = spanUtils.create()
            // A claimed new-user reward gets a grey gradient, is disabled and reads 已领取.
            if (newUserTask?.status == 3) {
                val shapeDrawableBuilder = mViewBind.hintLabel.shapeDrawableBuilder
                shapeDrawableBuilder.setSolidGradientColors(Color.parseColor("#FFC9C9C9"), Color.parseColor("#FF909090"))
                shapeDrawableBuilder.intoBackground()
                mViewBind.hintLabel.isEnabled = false
                mViewBind.hintLabel.text = "已领取"
            }
            mViewBind.newUserLayout.visibility = View.VISIBLE
        } else {
            // With no new-user task, its block is hidden.
            mViewBind.newUserLayout.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        LogUtils.i("Orrin", "onStop")
        // The listeners are removed before cancel and end, so neither callback writes text after
        // stop. displayedMoney already holds the target, so the next load animates from it.
        moneyAnimator?.removeAllUpdateListeners()
        moneyAnimator?.removeAllListeners()
        moneyAnimator?.cancel()
        moneyAnimator?.end()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
