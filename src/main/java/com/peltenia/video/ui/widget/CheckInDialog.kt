/*
 * Shows a full-screen daily check-in dialog built from an AlipaySignBean and reports the user's
 * choice through a CheckInListener. The constructor stores the bean and listener, and onCreate
 * inflates the layout, sets up the window and fills the views. findFirstUnreceived runs first so
 * that the highlighted day and the ad icon reflect the earliest day not yet received. When there
 * are more than six days, initMarquee fills a scrolling barrage with fifty generated entries.
 * showCongratulation swaps that barrage for the current user's reward line and, if
 * prizeRoundSwitch is on, brings the barrage back after five seconds.
 */
package com.peltenia.video.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeTextView
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.ArrayResHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.AlipaySignBean
import com.peltenia.video.data.model.bean.CheckInBarrageBean
import com.peltenia.video.data.model.bean.DailyDetails
import com.peltenia.video.data.model.bean.LoginUserInfoVo
import com.peltenia.video.ui.adapter.CheckInAdapter
import com.peltenia.video.ui.adapter.CheckInMarqueeAdapter
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Collections

/**
 * The constructor arguments are copied into signBean and callBack by the init block at the end of
 * the class.
 */
class CheckInDialog(context: Context, alipaySignBean: AlipaySignBean, callBack: CheckInListener) :
    Dialog(context, R.style.BaseDialog) {
    private var adapter: CheckInAdapter? = null
    private var signBean: AlipaySignBean
    private var callBack: CheckInListener
    /**
     * Holds the playAd flag of the first day that is not received; it stays false when every day
     * is received or the list is null.
     */
    private var playAd = false
    private var dailyDetails = ArrayList<DailyDetails>()
    private var marqueeView: CustomMarqueeView? = null
    /**
     * Stays 0 when no unreceived day is found, so in that case day 1 is the default selection.
     */
    private var firstUnreceivedIndex = 0
    private var marqueeAdapter: CheckInMarqueeAdapter? = null
    /**
     * Pulses the hand icon by scaling it from 1 to 1.15 and back. Each child animator has an
     * infinite repeat count, so the pulse never stops on its own.
     */
    private fun startPulseAnimation(imageView: ImageView) {
        // 确保手指图标是可见的
        imageView.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()

        // 更明显的缩放效果
        val scaleX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 1.15f, 1f)
        val scaleY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 1.15f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        // The set's duration is applied to both children, so one pulse lasts 500 ms.
        animatorSet.setDuration(500)
        animatorSet.setInterpolator(DecelerateInterpolator())
        animatorSet.play(scaleX).with(scaleY)

        // 确保手指图标显示在最上层
        imageView.bringToFront()
        animatorSet.start()
    }


    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val window = window
        val lp: WindowManager.LayoutParams
        // The window is assumed to be non-null here because this runs from onCreate, after
        // setContentView.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //设置是否可以返回取消弹窗
        setCancelable(false)
        //触摸外部不关闭弹窗
        setCanceledOnTouchOutside(false)
        lp = window.attributes
        //铺满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        //适配异形屏
        if (Build.VERSION.SDK_INT > 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Must run after setContentView, because every findViewById below depends on the inflated
     * dialog_check_in layout.
     */
    private fun initViewAndData() {
        findFirstUnreceived()
        val ivClose = findViewById<ImageView>(com.vallaria.ad.R.id.iv_close)
        val recyclerView = findViewById<RecyclerView>(com.vallaria.ad.R.id.recyclerView)
        val btnCheckIn = findViewById<LinearLayout>(R.id.btn_check_in)
        val tvTotalAmount = findViewById<TextView>(R.id.tv_total_amount)
        val ivEnableAd = findViewById<ImageView>(R.id.iv_enable_ad)
        val ivEnableText = findViewById<ImageView>(R.id.iv_enable_text)
        val tvAlipayNum = findViewById<TextView>(R.id.tv_alipay_num)
        val tvTitle = findViewById<ShapeTextView>(R.id.stv_title_pop)
        val ivHand = findViewById<ImageView>(R.id.img_withdraw_hand)
        marqueeView = findViewById(R.id.custom_marquee_view)
        if (!TextUtils.isEmpty(signBean.headTipDesc)) tvTitle.text = signBean.headTipDesc
        // The details are copied into the dialog's own list, so the adapter never holds the bean's
        // list directly.
        if (signBean.dailyDetails != null) dailyDetails.addAll(signBean.dailyDetails)
        adapter = CheckInAdapter(dailyDetails)

        // 在Adapter设置完成后，设置选中状态
        if (!signBean.isReceived) {
            adapter?.setSelectedDay(firstUnreceivedIndex)
            ivHand.visibility = View.VISIBLE
            // 添加手指图标动画
            startPulseAnimation(ivHand)
        }

        // 设置最小显示金额
        adapter?.setMinReceivedMoney(signBean.receivedMinShowMoney)

        // 第7个矩形占两格的布局管理器
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) 2 else 1 // 第7个矩形占两格
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        //设置总金额显示
        tvTotalAmount.text = MoneyFormatter.formatMoneyText((signBean.headMoney).toString())
        // While today is unreceived, the ad badge follows playAd and the button uses the enabled
        // background; otherwise both badges are hidden and the disabled background is shown.
        if (!signBean.isReceived) {
            if (playAd) //当天是否需要观看广告
                ivEnableAd.visibility = View.VISIBLE
            else ivEnableAd.visibility = View.GONE
            ivEnableText.visibility = View.VISIBLE
            btnCheckIn.setBackgroundResource(R.drawable.dialog_check_in_btn_enable)
        } else {
            ivEnableAd.visibility = View.GONE
            ivEnableText.visibility = View.GONE
            btnCheckIn.setBackgroundResource(R.drawable.dialog_check_in_btn_disable)
        }
        if (TextUtils.isEmpty(signBean.alipayAccount)) tvAlipayNum.visibility =
            View.GONE else {
            tvAlipayNum.visibility = View.VISIBLE
            tvAlipayNum.text = "当前支付宝账号：" + signBean.alipayAccount
        }
        setOnclickNoRepeat(ivClose) {
            callBack.onClose()
            dismiss()
        }
        //立即签到按钮点击
        setOnclickNoRepeat(btnCheckIn) {
            // Clicks do nothing once the day has been received, so no event is reported and the
            // dialog stays open.
            if (signBean.isReceived) return@setOnclickNoRepeat
            EventReporter.onEvent("daily_cash_click_get")
            // The caller gets the bean id, the account and whether the day needs an ad. The dialog
            // then dismisses itself without waiting for any result.
            callBack.onCheckIn(signBean.id, signBean.alipayAccount, playAd)
            dismiss()
        }
    }


    /**
     * 找到第一个未领取的日期
     */
    private fun findFirstUnreceived() {
        // Scans the days in order and stops at the first one with isReceived false. If there is
        // none, both fields keep their defaults.
        signBean.dailyDetails?.let { details ->
            for (i in 0 until details.size) {
                if (!signBean.dailyDetails[i].isReceived) {
                    playAd = signBean.dailyDetails[i].playAd
                    firstUnreceivedIndex = i
                    break
                }
            }
        }
    }

    //显示奖励信息
    fun showCongratulation(money: Double) {
        val userInfo = SpHelper.getObject("wx_login_info", LoginUserInfoVo::class.java)
        val headImageUrl = userInfo?.headImageUrl
        val nickname = userInfo?.nickName
        val id = userInfo?.id
        val barrage_bg = findViewById<ImageView>(R.id.iv_barrage_bg)
        val ll_mine_withdrawal = findViewById<LinearLayout>(R.id.ll_mine_withdrawal)
        val ivMineHead = findViewById<ImageView>(R.id.iv_mine_head)
        val mine_money_msg = findViewById<TextView>(R.id.tv_mine_msg)
        if (ll_mine_withdrawal != null) ll_mine_withdrawal.visibility = View.VISIBLE
        barrage_bg.visibility = View.VISIBLE
        marqueeView?.visibility = View.GONE
        Glide.with(context).load(headImageUrl).override(100, 100)
            .placeholder(R.drawable.wx_default_head_view)
            .error(R.drawable.wx_default_head_view)
            .transform(CircleCropTransform())
            .into(ivMineHead)
        // When there is no nickname, the name is built from the last character of the id. For
        // example, id 12345 gives "游***5".
        val showName = if (TextUtils.isEmpty(nickname)) {
            "游" + "***" + id.toString().last()
        } else {
            nickname
        }
        if (mine_money_msg != null) {
            // Each setSpans call colours only the segment appended just before it, so only "第N天"
            // and the amount appear in the highlight colour.
            val spend = SpanUtils()
                .append("恭喜${showName}")
                .append("第${signBean.receivedDays}天")
                .setSpans(ForegroundColorSpan(Color.parseColor("#FFFFEB1E")))
                .append("获得")
                .append("${money}元")
                .setSpans(ForegroundColorSpan(Color.parseColor("#FFFFEB1E")))
            mine_money_msg.text = spend.create()
        }

        // 开启弹幕时，5 秒后恢复显示跑马灯
        if (signBean.prizeRoundSwitch) {
            // Handler() with no arguments uses the calling thread's looper, so this must be called
            // from a thread that has one, such as the main thread.
            Handler().postDelayed(
                { showMarqueeAfterDelay(ll_mine_withdrawal, barrage_bg, this@CheckInDialog) },
                5000
            )
        }
    }

    /**
     * Undoes the view swaps made by showCongratulation: the reward row and its background are
     * hidden and the barrage is shown again.
     */
    private fun showMarqueeAfterDelay(
        ll_mine_withdrawal: LinearLayout?,
        barrage_bg: ImageView,
        dialog: CheckInDialog
    ) {
        ll_mine_withdrawal?.visibility = View.GONE
        barrage_bg.visibility = View.GONE
        dialog.marqueeView?.visibility = View.VISIBLE
    }

    /**
     * Builds fifty barrage entries. Each one uses a shuffled name, a shuffled head image and a
     * random day index from 1 to 6, and its amount is that day's showMoney scaled by a random 80
     * to 100 percent. For example, a draw of 85 gives showMoney * 85 / 100.
     */
    fun initMarquee() {
        //提现弹幕
        val list_message_item: MutableList<CheckInBarrageBean> = ArrayList()
        list_message_item.clear()
        val nameArray =
            context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        var userHead = ArrayResHelper.getResIds(R.array.user_head_withdraw_barrage)
        nameArray.shuffle()
        userHead!!.shuffle()
        val randomList: MutableList<Int?> = ArrayList()
        // The values from 1 to 6 are used directly as indexes into dailyDetails, so index 0 is
        // never chosen and at least seven entries are needed. This is why onCreate only calls this
        // method when the list has more than six days.
        for (i in 1..50) {
            // 随机选取 [1, 6] 中的一天
            val decimal = (1..6).random()

            randomList.add(decimal)
        }
        Collections.shuffle(randomList)

        //金额
        val userMoney: MutableList<String> = ArrayList()
        for (i in randomList) {
            val dailyMoney = signBean.dailyDetails!![i!!].showMoney
            val oneMoney = dailyMoney * (80..100).random() / 100
            userMoney.add(MoneyFormatter.formatMoney(oneMoney) + "元")
        }
        // Reads indexes 0 to 49, so the name and head arrays must each hold at least fifty items.
        for (i in 1..50) {
            list_message_item.add(
                CheckInBarrageBean(
                    nameArray[i - 1],
                    userMoney[i - 1],
                    userHead[i - 1],
                    randomList[i - 1]!!
                )
            )
        }
        marqueeAdapter = CheckInMarqueeAdapter(list_message_item)
        marqueeView?.adapter = marqueeAdapter

        //是否关闭了弹幕
        if (signBean.prizeRoundSwitch) {
            marqueeView?.visibility = View.VISIBLE
        } else {
            marqueeView?.visibility = View.GONE
        }
    }

    /**
     * requestWindowFeature has to come before setContentView. setupWindow and initViewAndData must
     * follow setContentView, because they use the window and the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_check_in)
        setupWindow()
        initViewAndData()
        if (signBean.dailyDetails != null && signBean.dailyDetails.size > 6) {
            initMarquee()
        }
    }

    //取消
    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Implemented by the caller: onCheckIn fires from the check-in button and onClose from the
     * close icon.
     */
    interface CheckInListener {
        fun onCheckIn(id: Int, account: String?, playAd: Boolean)
        fun onClose()
    }

    init {
        signBean = alipaySignBean
        this.callBack = callBack
    }
}
