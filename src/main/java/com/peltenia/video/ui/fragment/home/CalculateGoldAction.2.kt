package com.peltenia.video.ui.fragment.home

import android.text.TextUtils
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper

/**
 * 计算金币
 */
internal class CalculateGoldAction(
    private val answerRightNumber: Int,
    private val fragment: HomeToutiaoFragment
) : () -> Unit {

    override fun invoke() {

        // A missing, empty or non-numeric "answer_max_cash" falls back to 500.
        val maxCash = try {
            val maxCashStr: String? = SpHelper.getString("answer_max_cash")
            if (TextUtils.isEmpty(maxCashStr)) 500 else maxCashStr?.toInt()!!
        } catch (e: Throwable) {
            500
        }
        when {
            // Above 500 right answers the formula below replaces the table. With maxCash 500 and
            // 501 answers the result is 5000/(10*11) ≈ 45.45.
            answerRightNumber > 500 -> {
                //基础现金=答题金额设置最大现金*10/((累计正确数-490)*(累计正确数-491))
                fragment.baseRewardMoney = maxCash * 10 / ((answerRightNumber.toDouble() - 491) * (answerRightNumber.toDouble() - 490))
                val moneyStr = MoneyFormatter.format(fragment.baseRewardMoney)
                // The stored value is the formatted amount parsed back, so it carries only the
                // precision MoneyFormatter gives. In this branch it is never below 0.01.
                fragment.baseRewardMoney = moneyStr.toDouble()
                if (fragment.baseRewardMoney < 0.01) {
                    fragment.baseRewardMoney = 0.01
                }
            }
            else -> {
                //加载需要计算的值
                val list =
                    SpHelper.getObject<List<Double?>>("head_answer_500", DoubleListTypeToken().type)
                // Entry n of "head_answer_500" is the reward for n right answers. An index out of
                // range or a null entry is caught and uses the formula instead.
                fragment.baseRewardMoney = if (!list.isNullOrEmpty()) {
                    try {
                        list[answerRightNumber]!!
                    } catch (e: Throwable) {
                        // With n at 500 or less the Int product cannot overflow. With maxCash 500
                        // and n = 0 the result is 5000/(9*10) ≈ 55.56.
                        val moneyStr = MoneyFormatter.format(maxCash.toDouble() * 10 / ((answerRightNumber + 9) * (answerRightNumber + 10)))
                        moneyStr.toDouble()
                    }
                } else {
                    //基础现金=答题金额设置最大现金*10/((累计正确数+9)*(累计正确数+10))
                    val moneyStr = MoneyFormatter.format(maxCash.toDouble() * 10 / ((answerRightNumber + 9) * (answerRightNumber + 10)))
                    moneyStr.toDouble()
                }
            }
        }
    }
}
