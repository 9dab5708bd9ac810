/*
 * Drives a quiz overlay on the video draw feed. The SDK asks for a quiz view and binds options to
 * it, and each binding is cached by group id. When a video plays on page 0 or the page changes,
 * the cached quiz for the current group is bound to the fragment's two answer items. A tap runs
 * onAnswerClick, which records the chosen index on the bean, reports the result, updates rewards
 * and dialogs, and tells the quiz handler. currentGroupId and answerBeans are shared by these
 * callbacks, and the fragment's page, item and guide fields written here are read back on later
 * callbacks.
 */
package com.peltenia.video.ui.fragment.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.yhtl.video.cgnr.R
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.ToutiaoBean
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.home.play.entity.AnswerModule
import com.peltenia.video.ui.widget.RedPacketDialog

class QuizDrawListener(private val fragment: HomeToutiaoFragment) : IDPDrawListener() {

    /**
     * Group id of the video now on screen; it starts empty, so no bean matches until the first
     * play or page change sets it.
     */
    private var currentGroupId: String = ""
    /**
     * Quiz bindings keyed by group id string; a binding whose callback params lack group_id is
     * stored under the key "null", because toString on null yields that text.
     */
    private val answerBeans: MutableMap<String, ToutiaoBean> = HashMap()

    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
    }

    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
    }

    override fun onDPPageChange(position: Int, map: Map<String, Any>) {
        LogUtils.i("wxy", "onDPPageChange: $position, map = $map")
        // The previous video's end is signalled before currentPage is overwritten, so the flag is
        // true for a forward swipe: moving from page 2 to 3 passes true, and from 3 back to 2
        // passes false.
        answerBeans[currentGroupId]?.let { bean ->
            fragment.triggerAnswerVideoEnd(position > fragment.currentPage, bean, currentGroupId)
        }
        // A missing group_id becomes the string "null" here, which matches how onQuizBindData
        // stores such beans.
        currentGroupId = map["group_id"].toString()
        fragment.currentPage = position
        if (answerBeans[currentGroupId] != null) {
            bindCurrentAnswer()
        }
    }

    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        // A refresh starts the list over, so the page index, view references and cached quizzes
        // from the old list are dropped, and then triggerAnswerVideoEnd is called with no bean and
        // an empty id.
        fragment.currentPage = 0
        fragment.handGuideView = null
        fragment.answerItemLeft = null
        fragment.answerItemRight = null
        answerBeans.clear()
        fragment.triggerAnswerVideoEnd(false, null, "")
    }

    override fun onDPVideoContinue(map: MutableMap<String, Any>?) {
        super.onDPVideoContinue(map)
        // Playback is kept paused while either reward dialog is open.
        if (fragment.newUserRewardDialog?.isShowing == true || fragment.reSignInRedPacketDialog?.isShowing == true) {
            fragment.dPWidget?.pause()
        }
    }

    override fun onDPVideoPlay(map: MutableMap<String, Any>) {
        super.onDPVideoPlay(map)
        LogUtils.i("wxy", "onDPVideoPlay map = $map")
        if (fragment.newUserRewardDialog?.isShowing == true || fragment.reSignInRedPacketDialog?.isShowing == true) {
            fragment.dPWidget?.pause()
        }
        // Once the user has 19 or more answers and is not VIP, triggerWxLoginDialog runs on every
        // play.
        if (fragment.userTotalAnswer >= 19 && !AppConfig.isVip()) {
            fragment.triggerWxLoginDialog(false)
        }
        // Only page 0 binds its quiz here; every other page is bound from onDPPageChange.
        if (fragment.currentPage == 0) {
            currentGroupId = map["group_id"].toString()
            if (answerBeans[currentGroupId] != null) {
                bindCurrentAnswer()
            }
        }
        fragment.answerStartTime = System.currentTimeMillis() //视频重新播放,刷新答题文字开始答题时间
    }

    /**
     * A bean must exist for currentGroupId, which both callers check first. A lastAnswer of -1
     * means the quiz is unanswered, so the page is shown only for a quiz that was already
     * answered.
     */
    private fun bindCurrentAnswer() {
        val answerBean = answerBeans[currentGroupId]!!
        fragment.setPageVisible(answerBean.lastAnswer != -1)
        answerBean.run {
            fragment.handGuideView = view
            // Two modules are built from options[0] and options[1] only, so options needs at least
            // two entries. The option at index answer gets wrongStatus 0 and the other gets 1; for
            // example, answer = 1 gives the left item 1 and the right item 0.
            val answers: ArrayList<AnswerModule> = ArrayList()
            AnswerModule().apply {
                answerName = options[0]
                if (answer == 0) {
                    wrongStatus = 0
                    answers.add(this)
                } else {
                    wrongStatus = 1
                    answers.add(this)
                }
            }
            AnswerModule().apply {
                answerName = options[1]
                if (answer == 1) {
                    wrongStatus = 0
                    answers.add(this)
                } else {
                    wrongStatus = 1
                    answers.add(this)
                }
            }
            fragment.answerItemLeft = view.findViewById<AnswerItemView>(R.id.item1)
            fragment.answerItemRight = view.findViewById<AnswerItemView>(R.id.item2)
            fragment.answerItemLeft?.updateAnswerView(answers[0])
            fragment.answerItemRight?.updateAnswerView(answers[1])
            // Both items must exist in the quiz view, or the !! throws.
            val cacheAnswers = mutableListOf(fragment.answerItemLeft!!, fragment.answerItemRight!!)
            // The red-bag state is read once at bind time and handed to both click listeners, so a
            // later tap acts on that state rather than on the state at tap time.
            val showRedBag = fragment.hasRedBagShowing()
            cacheAnswers.forEachIndexed { index, answerItemView ->
                val isRight = answer == index
                answerItemView.setOnClickListener(
                    AnswerClickListener(this, fragment, index, isRight, answerItemView, this@QuizDrawListener, showRedBag)
                )
                // Restores a past answer when a page is revisited: isSubmit 1 marks the chosen
                // item as right, and 2 marks it as wrong.
                if (lastAnswer == index) {
                    if (answer == index) {
                        answerItemView.answerModule.isSubmit = 1
                    } else {
                        answerItemView.answerModule.isSubmit = 2
                    }
                    answerItemView.updateAnswerView()
                }
            }
            fragment.hideHandGuide()
            // While the first-video flag is set, the hand guide shows only on page 0 with neither
            // item selected, once for each item flagged for it. Reaching any later page clears the
            // flag permanently, and from then on triggerHandGuideCheck takes over.
            if (SpHelper.getBoolean("isFirstVideo", true)) {
                //判断指引是否再进行滑动并且是答第一题的时候展示,如果答第二题的时候不展示
                if (fragment.currentPage == 0) {
                    if (fragment.answerItemLeft != null && !fragment.answerItemLeft!!.isItemSelect && fragment.answerItemRight != null && !fragment.answerItemRight!!.isItemSelect) {
                        if (fragment.answerItemLeft!!.isShowHandGuide) {
                            // The !! throws if the guide image is absent from the quiz view.
                            val img = fragment.handGuideView?.findViewById<ImageView>(R.id.img_guide_item_1)!!
                            fragment.triggerHandGuide(img)
                        }
                        if (fragment.answerItemRight!!.isShowHandGuide) {
                            val img = fragment.handGuideView?.findViewById<ImageView>(R.id.img_guide_item_2)!!
                            fragment.triggerHandGuide(img)
                        }
                    }
                } else {
                    //已经划到后面的题目,代表已经完成了一次滑动,第一次引导就可以终止
                    SpHelper.putBoolean("isFirstVideo", false)
                }
            } else {
                fragment.triggerHandGuideCheck()
            }

        }
    }

    override fun onCreateQuizView(container: ViewGroup): View? {
        //在这个回调中创建自定义的答题视图
        val context = container.context
        // With attachToRoot set to false, the view is only returned here and is not added to
        // container.
        return LayoutInflater.from(context)
            .inflate(R.layout.media_layout_quiz, container, false)
    }


    override fun onQuizBindData(
        view: View,
        options: List<String>,
        answer: Int,
        lastAnswer: Int,
        quizHandler: IDPQuizHandler,
        feedParamsForCallback: Map<String, Any>?
    ) {

        super.onQuizBindData(
            view,
            options,
            answer,
            lastAnswer,
            quizHandler,
            feedParamsForCallback
        )
        LogUtils.i(
            "wxy",
            "onQuizBindData: options:$options, answer = $answer, last answer = $lastAnswer,feedParamsForCallback = $feedParamsForCallback"
        )
        // The binding is cached, not applied; the items are wired only when this group's video
        // plays on page 0 or is paged to.
        val answerBean = ToutiaoBean(
            view, options, answer, lastAnswer, quizHandler,
            feedParamsForCallback
        )
        // A later binding for the same group id replaces the earlier bean.
        answerBeans[feedParamsForCallback?.get("group_id").toString()] = answerBean

    }

    companion object {
        /**
         * A tap on an answer option of the quiz in bean: each quiz takes one answer, which
         * is reported, rewarded when right and offered a relive when wrong.
         */
        fun onAnswerClick(
            bean: ToutiaoBean,
            fragment: HomeToutiaoFragment,
            index: Int,
            isRight: Boolean,
            answerItemView: AnswerItemView,
            handler: QuizDrawListener,
            showRedBag: Boolean,
            clicked: View?
        ) {
            // This is the group on screen at tap time, read from the listener, and it is the id
            // reported below.
            val currentGroupId = handler.currentGroupId
            with(bean) {
            //每道题只能答一次
            if (lastAnswer != -1) {
                ToastUtils.showShort("\u8be5\u9898\u5df2\u7b54\u8fc7\uff0c\u6ed1\u52a8\u53bb\u7b54\u4e0b\u4e00\u9898\uff01")
                return
            }
            fragment.setPageVisible(true)
            // Writing lastAnswer on the shared bean makes the check above reject later taps, and
            // it lets bindCurrentAnswer restore this choice when the page is shown again.
            lastAnswer = index
            fragment.hideHandGuide()
            if (isRight) {
                answerItemView.answerModule.isSubmit = 1
                fragment.updateRightAnswer(fragment.rightAnswerCount + 1, fragment.hasRedBagShowing())
                // currentGroupId.toLong() throws NumberFormatException for a non-numeric id such
                // as "null".
                fragment.answerViewModel.reportAnswerResult(
                    1,
                    fragment.baseRewardMoney,
                    0,
                    fragment.answerTimestamp,
                    fragment.readQuestionTitle(view),
                    fragment.answerSource,
                    currentGroupId.toLong()
                )
                // The reward animation, cash refresh and tracking run only while no red bag is
                // showing at tap time.
                if (!fragment.hasRedBagShowing()) {
                    fragment.playRewardAnim(fragment.mViewBind.rewardCashView)
                    fragment.refreshCash()
                    ActionTracker.track(0)
                    ActionTracker.track(5)
                }
                // showRedBag was fixed at bind time: false opens the answer dialog with false, and
                // true shows the red bag with 5.
                if (!showRedBag) {
                    LogUtils.i(fragment.logTag, "not isShowRedBag")
                    fragment.showAnswerDialog(false)
                    EventReporter.report("report_home_answer_double_show")
                } else {
                    LogUtils.i(fragment.logTag, "isShowRedBag")
                    fragment.showRedBag(5)
                }
                // The static counter is incremented before the test. With interval 3, the counter
                // goes 1, 2, 3, 4 and (n + 2) % 3 is 0 at 1 and 4, so an ad loads on the 1st, 4th,
                // 7th right answer. An interval of 0 or less never loads one.
                val interval = AdConfigManager.getInstance().getAnswerInterval()
                if (interval > 0 && (++AnswerItemView.sRightNumber + 2) % interval == 0) {
                    fragment.loadAnswerAd(5)
                }
                fragment.reportParams["answer_result"] = "\u6b63\u786e"
                EventReporter.reportWithParams("report_home_answer_item_click", fragment.reportParams)
                // After a right answer, the countdown starts only once both the first-double flag
                // and the first-video-answer flag have been cleared.
                if (!SpHelper.getBoolean("isFirstDouble", true) && !SpHelper.getBoolean("isFirstVideoAnswer")) {
                    fragment.startAnswerCountdown(10)
                }
            } else {
                answerItemView.answerModule.isSubmit = 2
                fragment.answerViewModel.reportAnswerResult(
                    0,
                    0.0,
                    0,
                    fragment.answerTimestamp,
                    fragment.readQuestionTitle(view),
                    fragment.answerSource,
                    currentGroupId.toLong()
                )
                ActionTracker.track(1)
                fragment.showAnswerDialog(true)
                SpHelper.putInt("continuousNum", fragment.continuousRightNum)
                fragment.reportParams["answer_result"] = "\u9519\u8bef"
                EventReporter.reportWithParams("report_home_answer_item_click", fragment.reportParams)
                EventReporter.report("report_home_answer_relive_show")
                SpHelper.putInt("continuousNum", 0)
                // After a wrong answer, only the first-video-answer flag gates the countdown.
                if (!SpHelper.getBoolean("isFirstVideoAnswer")) {
                    fragment.startAnswerCountdown(10)
                }
            }
            answerItemView.updateAnswerView()
            // quizHandler may be null on the bean, and the chosen index is passed to it only when
            // one was bound.
            quizHandler?.reportResult(index)
            // The very first answer, right or wrong, clears the flag and shows a red packet dialog
            // whose confirm moves the feed forward one page.
            if (SpHelper.getBoolean("isFirstVideoAnswer", true)) {
                SpHelper.putBoolean("isFirstVideoAnswer", false)
                val context = fragment.requireContext()
                RedPacketDialog(context, object : RedPacketDialog.Callback {
                    override fun onConfirm() {
                        fragment.dPWidget!!.setCurrentPage(fragment.currentPage + 1)
                    }
                }).show()
            }
            }
        }
    }
}
