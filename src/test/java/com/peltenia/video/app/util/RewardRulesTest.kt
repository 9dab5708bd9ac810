/*
 * Robolectric tests of the reward rules in AdStateHelper and the amount formatting in
 * MoneyFormatter. The rules are driven by values saved through SpHelper: a per-question table, a
 * maximum cash setting and withdraw options. Within each test, later assertions see the settings
 * saved earlier.
 */
package com.peltenia.video.app.util

import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardRulesTest {

    @Test
    fun answerRewardComesFromTheTableElseTheFormula() {
        // No table: max 500 * 10 / ((n + 9) * (n + 10)).
        assertEquals(55.56, AdStateHelper.calculateAnswerCash(0), 0.0)
        SpHelper.putList("head_answer_500", listOf(0.5, null, 0.25))
        // Once a table is saved, entry 0 is used as it is instead of the formula.
        assertEquals(0.5, AdStateHelper.calculateAnswerCash(0), 0.0)
        // A null entry or one past the end uses the formula.
        assertEquals(45.45, AdStateHelper.calculateAnswerCash(1), 0.0)
        // n=68 is past the table's end: 5000 / (77 * 78) = 0.83.
        assertEquals(0.83, AdStateHelper.calculateAnswerCash(68), 0.0)
        // Past 500: max * 10 / ((n - 491) * (n - 490)), at least one cent.
        SpHelper.putString("answer_max_cash", "100")
        // With the maximum set to 100, n=501 gives 1000 / (10 * 11) = 9.09.
        assertEquals(9.09, AdStateHelper.calculateAnswerCash(501), 0.0)
        // At n=5000 the formula is far below a cent, so the floor of 0.01 applies.
        assertEquals(0.01, AdStateHelper.calculateAnswerCash(5000), 0.0)
    }

    @Test
    fun nextWithdrawTargetIsTheSmallestOptionAboveTheBalance() {
        // With the default options, the smallest above 0.1 is 0.3, and the next one above 0.3 is
        // 380.
        assertEquals(0.3, AdStateHelper.calculateMaxCash(0.1), 0.0)
        assertEquals(380.0, AdStateHelper.calculateMaxCash(0.3), 0.0)
        // The server's options, saved as numbers, replace the defaults.
        SpHelper.put("current_withdraw_money", listOf(1.0, 5.0))
        assertEquals(5.0, AdStateHelper.calculateMaxCash(1.0), 0.0)
        // When no option is above the balance, the target is 0.
        assertEquals(0.0, AdStateHelper.calculateMaxCash(5.0), 0.0)
    }

    @Test
    fun amountsShowTwoDecimalsAtMostAndPartsTakeTheColour() {
        // Trailing zeros are dropped, 1.235 rounds up to 1.24, and text that is not a number comes
        // back unchanged.
        assertEquals("0.3", MoneyFormatter.format(0.30))
        assertEquals("2", MoneyFormatter.formatAmount("2.0"))
        assertEquals("1.24", MoneyFormatter.formatMoney(1.235))
        assertEquals("abc", MoneyFormatter.formatPrice("abc"))

        // The colour may come first or last among the arguments; here "5题" covers 2 to 4 and "10元"
        // covers 5 to 8.
        val colourFirst = MoneyFormatter.highlightText("答对5题得10元", "#ff2b3f", "5题", "10元")
        val colourLast = MoneyFormatter.highlightText("概率为50%", "50%", "#ff2b3f")
        val spans = colourFirst.getSpans(0, colourFirst.length, ForegroundColorSpan::class.java)
        assertEquals(listOf(2 to 4, 5 to 8), spans.map { colourFirst.getSpanStart(it) to colourFirst.getSpanEnd(it) })
        val last = colourLast.getSpans(0, colourLast.length, ForegroundColorSpan::class.java).single()
        // #ff2b3f parses to the opaque ARGB value 0xFFFF2B3F.
        assertEquals(0xFFFF2B3F.toInt(), last.foregroundColor)
        // A blank colour marks nothing rather than failing.
        assertEquals(0, MoneyFormatter.spannableText("看完视频", "视频", "")!!.getSpans(0, 4, Any::class.java).size)
    }
}
