package com.peltenia.video.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.data.model.bean.AnswerExtractConfig
import com.peltenia.video.home.customview.LotteryView
import com.peltenia.video.ui.adapter.LotteryAdapter
import com.yhtl.video.cgnr.R

/**
 * The lottery: the prizes in a grid, and a draw that picks one by its winning rate and an amount
 * that it offers. Type 4 is the answer lottery: a cash prize is withdrawn at once (source 2),
 * ingots come as ingots (source 3) and any other prize as a red packet in 元 (source 4); type 6 is
 * the daily withdrawal's, which always gives addAmount (source 6). The drawn prize goes to the
 * listener, which pays it out.
 */
class LotteryDialog(
    context: Context,
    private val configs: ArrayList<AnswerExtractConfig>,
    private val type: Int,
    score: Int,
    private val totalAnswer: Int,
    yuanBao: Int,
    private val addAmount: Double,
    private val listener: Listener,
) : Dialog(context, R.style.BaseDialog) {

    interface Listener {
        fun onLotteryDismiss()

        fun onLotteryWithdraw(withdrawType: Int, amount: Double, clickSource: Int)
    }

    private lateinit var grid: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_lottery_view)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        grid = findViewById(com.vallaria.ad.R.id.recycler_view)
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = LotteryAdapter(configs)
        findViewById<TextView>(com.vallaria.ad.R.id.tv_description).text =
            if (type == TYPE_DAILY) "抽奖领取每日提现${addAmount}元" else "已答${totalAnswer}题，抽奖提现"
        findViewById<View>(R.id.img_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.img_click_lottery).setOnClickListener { draw() }
        findViewById<View>(R.id.rlt_btn).setOnClickListener { draw() }
        setOnDismissListener { listener.onLotteryDismiss() }
    }

    private fun draw() {
        if (configs.isEmpty()) {
            listener.onLotteryWithdraw(0, 0.0, SOURCE_TIPS)
            return
        }
        val target = pick()
        findViewById<LotteryView>(R.id.lottery_view).start(grid, target) {
            val prize = configs[target]
            when {
                type == TYPE_DAILY -> listener.onLotteryWithdraw(prize.id, addAmount, SOURCE_DAILY)
                prize.prizeType == PRIZE_CASH -> listener.onLotteryWithdraw(prize.id, prize.winningAmount.randomOrNull() ?: 0.0, SOURCE_FAST)
                prize.prizeType == PRIZE_INGOTS -> listener.onLotteryWithdraw(prize.id, prize.winningAmount.randomOrNull() ?: 0.0, SOURCE_INGOTS)
                else -> listener.onLotteryWithdraw(prize.id, prize.winningAmount.randomOrNull() ?: 0.0, SOURCE_RED_PACKET)
            }
        }
    }

    /** The prize drawn: each by its share of all the winning rates. */
    private fun pick(): Int {
        var roll = Math.random() * configs.sumOf { it.winningRate }
        configs.forEachIndexed { index, config ->
            roll -= config.winningRate
            if (roll < 0) return index
        }
        return configs.size - 1
    }

    private companion object {
        const val TYPE_DAILY = 6
        const val PRIZE_CASH = 2
        const val PRIZE_INGOTS = 3
        const val SOURCE_FAST = 2
        const val SOURCE_INGOTS = 3
        const val SOURCE_RED_PACKET = 4
        const val SOURCE_DAILY = 6
        const val SOURCE_TIPS = 7
    }
}
