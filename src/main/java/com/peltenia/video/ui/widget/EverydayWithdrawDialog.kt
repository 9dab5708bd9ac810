/*
 * Shows a bottom-anchored, non-cancelable withdrawal dialog. It lists the passed
 * EverydayWithdrawBean entries in a RecyclerView, runs a marquee of barrage entries built from
 * shuffled user names, shuffled avatars and random amounts, and builds a highlighted hint from the
 * first one or two limitNum values. onCreate calls setContentView before setupWindow and initData,
 * because initData finds its views by id in that layout. The lazily created adapter is shared:
 * initData fills it and dismiss stops its countdown.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.ext.initRecycler
import com.peltenia.video.app.util.ArrayResHelper
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.BarrageViewBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import com.peltenia.video.ui.adapter.BarrageMarqueeAdapter
import com.peltenia.video.ui.adapter.EverydayWithdrawAdapter
import java.util.ArrayList
import java.util.Collections
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

// 提现弹窗
@SuppressLint("ResourceAsColor")
class EverydayWithdrawDialog(
    context: Context, private val data: ArrayList<EverydayWithdrawBean>
) : Dialog(context, R.style.BaseDialog) {

    /**
     * Created with an empty list on first use; initData gives it the data and dismiss calls
     * cancelCountdown on it.
     */
    private val everydayWithdrawAdapter by lazy { EverydayWithdrawAdapter(ArrayList()) }

    /**
     * Makes the window full width and pins it to the bottom over a translucent colored background.
     * Back-press and outside-touch cancellation are disabled, so the user closes it through
     * img_close.
     */
    private fun setupWindow() {
        val window: Window = getWindow()!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.color_bf000000)))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    private fun initData() {
        val infos = ArrayList<BarrageViewBean>()
        infos.clear()
        val userNames = context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        // Names and avatars are shuffled separately, so each open pairs them differently.
        var userHeads = ArrayResHelper.getResourceIds(R.array.user_head_withdraw_barrage)
        userNames.shuffle()
        userHeads!!.shuffle()

        // The parity of the current millisecond picks the half used below: an even value reads
        // names and avatars 0..49, an odd value reads 50..99.
        val t = System.currentTimeMillis()
        val isMre = t % 2 == 0L

        // 获取当前提现金额 如果没有就默认一下金额
        val moneyArray = SpHelper.getObject(
            "current_withdraw_money", object : TypeToken<List<String>>() {}.type
        ) as List<String>?
        val fixedAmount = ArrayList<String>()
        // These defaults are used when nothing is stored or the stored list is empty. Otherwise
        // each stored string goes through MoneyFormatter.formatMoney.
        val defaultData = listOf("0.3", "380", "500", "1000", "2000")
        if (moneyArray == null || moneyArray.isEmpty()) {
            fixedAmount.addAll(defaultData)
        } else {
            fixedAmount.addAll(moneyArray.map { MoneyFormatter.formatMoney(it.toString()) })
        }

        // money ends with 100 entries, all suffixed with 元 and shuffled together: 50 drawn from
        // fixedAmount, 40 whole numbers from 10 to 100, and 10 tenths from 0.3 to 1.0.
        val money = ArrayList<String>()
        for (i in 1..50) {
            // fixedAmount is non-empty here, because either the defaults or a mapped non-empty
            // stored list was added, so randomOrNull yields a value.
            val moneyValue = fixedAmount.randomOrNull(Random)!! + "元"
            money.add(moneyValue)
        }
        for (i in 1..40) {
            money.add((10..100).random(Random).toString() + "元")
        }

        for (i in 1..10) {
            // A draw of 7 gives 7.0 / 10 = 0.7, so this step yields values from 0.3元 to 1.0元.
            val number = ((3..10).random(Random).toDouble() / 10).toString() + "元"
            money.add(number)
        }
        Collections.shuffle(money)

        // Both branches read money indices 0..49, so only the first 50 shuffled amounts are shown.
        // The names and avatar arrays need at least 100 entries for the odd branch.
        if (isMre) {
            for (i in 1..50) {
                infos.add(BarrageViewBean(userNames[i - 1], money[i - 1], userHeads[i - 1]))
            }
        } else {
            for (i in 51..100) {
                infos.add(BarrageViewBean(userNames[i - 1], money[i - 51], userHeads[i - 1]))
            }
        }

        val marqueeView = findViewById<CustomMarqueeView>(R.id.custom_marquee_view)
        marqueeView.setAdapter(BarrageMarqueeAdapter(infos))
        val closeView = findViewById<ImageView>(R.id.img_close)
        val tipsView = findViewById<ImageView>(R.id.img_tips)
        // Closing goes through dismiss, which also stops the adapter's countdown.
        setOnclickNoRepeat(closeView) { dismiss() }
        setOnclickNoRepeat(tipsView) {
            LogUtils.i("DevTrace", "class = EverydayWithdrawDialog,method = initData 跳转解释说明view")
            EverydayWithdrawDescribeDialog(context).show()
        }

        findViewById<RecyclerView>(R.id.recycler_view).initRecycler(
            LinearLayoutManager(context), everydayWithdrawAdapter
        )
        everydayWithdrawAdapter.setList(data)

        val tvCopyRight = findViewById<TextView>(R.id.tv_copy)
        // With two or more entries only the first two limitNum values are used. For example,
        // limits 3 and 5 give "每日答对3、5题…", with 3, 5 and 100% passed to highlightText in #ff2b3f.
        // With no entries, tv_copy keeps its layout text.
        if (data.size > 1) {
            val limitNum1 = data[0].limitNum.toString()
            val limitNum2 = data[1].limitNum.toString()
            val content = "每日答对${limitNum1}、${limitNum2}题，100%获得抽奖机会，抽\n多少提多少"
            tvCopyRight.text = MoneyFormatter.highlightText(content, "#ff2b3f", limitNum1, limitNum2, "100%")
        } else if (data.size > 0) {
            val limitNum1 = data[0].limitNum.toString()
            val content = "每日答对${limitNum1}题，100%获得抽奖机会，抽\n多少提多少"
            tvCopyRight.text = MoneyFormatter.highlightText(content, "#ff2b3f", limitNum1, "100%")
        }
    }

    /**
     * Stops the adapter countdown on every dismiss path, whether from the close button or from an
     * outside call.
     */
    override fun dismiss() {
        super.dismiss()
        everydayWithdrawAdapter.cancelCountdown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_everyday_withdraw)
        setupWindow()
        initData()
    }
}
