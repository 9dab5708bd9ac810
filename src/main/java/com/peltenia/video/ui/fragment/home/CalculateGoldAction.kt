package com.peltenia.video.ui.fragment.home

import android.text.TextUtils
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper

/**
 * Sets fragment.cashAmount from the count of right answers, using stored tables or formulas.
 */
internal class CalculateGoldAction(
    private val answerRightNumber: Int,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // A missing, empty or non-integer "answer_max_cash" falls back to 500.
        var maxCashNumber = try {
            val maxCash = SpHelper.getString("answer_max_cash")
            if (!TextUtils.isEmpty(maxCash)) maxCash?.toInt()!! else 500
        } catch (e: Throwable) {
            500
        }
        if (answerRightNumber > 500) {
            // Double math: with max 500 and 501 right answers, 5000 / (10 * 11) ≈ 45.45.
            fragment.cashAmount = (maxCashNumber * 10) / ((answerRightNumber - 491.0) * (answerRightNumber - 490.0))
            fragment.cashAmount = MoneyFormatter.format(fragment.cashAmount).toDouble()
            // Results below one cent are raised to 0.01.
            if (fragment.cashAmount < 0.01) {
                fragment.cashAmount = 0.01.toDouble()
            }
        } else {
            val headAnswer500 = SpHelper.getObject<List<Double>>("head_answer_500", DoubleListToken().type)
            // A missing or empty list uses the formula below; an index past the list's end is
            // caught and also uses it.
            if (headAnswer500?.isNotEmpty() == true) {
                try {
                    fragment.cashAmount = headAnswer500[answerRightNumber]
                } catch (e: Throwable) {
                    fragment.cashAmount = MoneyFormatter.format((maxCashNumber * 10) / ((answerRightNumber + 9) * (answerRightNumber + 10)).toDouble()).toDouble()
                }
            } else {
                fragment.cashAmount = MoneyFormatter.format((maxCashNumber * 10) / ((answerRightNumber + 9) * (answerRightNumber + 10)).toDouble()).toDouble()
            }
        }
    }
}
