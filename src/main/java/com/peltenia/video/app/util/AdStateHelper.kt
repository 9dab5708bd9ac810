package com.peltenia.video.app.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.peltenia.video.ui.fragment.home.DoubleListToken

/** The answer reward, the next withdrawal target, and whether the user has watched a reward ad. */
object AdStateHelper {

    private const val KEY_AD_STATE = "ad_state_saved"

    /** The reward for the next right answer, after answerRightNumber right answers. */
    fun calculateAnswerCash(answerRightNumber: Int): Double {
        var cashAmount: Double
        // A missing, empty or non-integer "answer_max_cash" falls back to 500.
        var maxCashNumber = try {
            val maxCash = SpHelper.getString("answer_max_cash")
            if (!TextUtils.isEmpty(maxCash)) maxCash?.toInt()!! else 500
        } catch (e: Throwable) {
            500
        }
        if (answerRightNumber > 500) {
            // Double math: with max 500 and 501 right answers, 5000 / (10 * 11) ≈ 45.45.
            cashAmount = (maxCashNumber * 10) / ((answerRightNumber - 491.0) * (answerRightNumber - 490.0))
            cashAmount = MoneyFormatter.format(cashAmount).toDouble()
            // Results below one cent are raised to 0.01.
            if (cashAmount < 0.01) {
                cashAmount = 0.01.toDouble()
            }
        } else {
            val headAnswer500 = SpHelper.getObject<List<Double?>>("head_answer_500", DoubleListToken().type)
            // Entry n of "head_answer_500" is the reward for n right answers. A missing or empty
            // list, an index past its end or a null entry uses the formula below.
            cashAmount = try {
                headAnswer500!![answerRightNumber]!!
            } catch (e: Throwable) {
                MoneyFormatter.format((maxCashNumber * 10) / ((answerRightNumber + 9) * (answerRightNumber + 10)).toDouble()).toDouble()
            }
        }
        return cashAmount
    }

    /** The smallest withdrawal amount above cash, or 0 when cash reaches them all. */
    fun calculateMaxCash(cash: Double): Double {
        val options = SpHelper.getObject<List<String>>("current_withdraw_money", StringListType().type)
            ?.takeIf { it.isNotEmpty() } ?: DEFAULT_WITHDRAW_OPTIONS
        return options.mapNotNull { it.toDoubleOrNull() }.filter { it > cash }.minOrNull() ?: 0.0
    }

    fun computeRewardCash(cash: Double) = calculateMaxCash(cash)

    fun computeMoney(cash: Double) = calculateMaxCash(cash)

    /** Whether the user has watched a reward ad to its end. */
    fun isAdReady(context: Context) = SpHelper.getBoolean(KEY_AD_STATE)

    fun markAdReady(context: Context) = SpHelper.putBoolean(KEY_AD_STATE, true)

    fun isAdStateSaved(context: Context) = isAdReady(context)

    fun saveAdState(context: Context) = markAdReady(context)

    fun isLoaded(context: Context) = isAdReady(context)

    fun preload(context: Context) = markAdReady(context)

    fun isAlipayInstalled() = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")

    fun isTaobaoInstalled() = AppUtils.isAppInstalled("com.taobao.taobao")

    private val DEFAULT_WITHDRAW_OPTIONS = listOf("0.3", "380", "500", "1000", "2000")

    private class StringListType : com.google.gson.reflect.TypeToken<List<String>>()
}
