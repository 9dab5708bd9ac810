package com.peltenia.video.app.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats amounts of money, and colours parts of a text. An amount is shown with at most two
 * decimals and no trailing zeros: 0.30 shows as "0.3", 2.0 as "2"; text that is not a number stays
 * as it is.
 */
object MoneyFormatter {

    fun format(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun format(value: String?): String = value?.trim()?.toDoubleOrNull()?.let { format(it) } ?: value.orEmpty()

    fun formatMoney(value: Double) = format(value)

    fun formatMoney(value: String?) = format(value)

    fun formatAmount(value: String?) = format(value)

    fun formatDiff(value: Double) = format(value)

    fun formatNumber(value: String?) = format(value)

    fun formatPrice(value: String?) = format(value)

    fun formatMoneyText(value: String?): CharSequence = format(value)

    /** The text with each part in the colour. */
    fun format(text: String, color: String, vararg parts: String) = colour(text, color, parts.toList())

    fun formatPriceText(text: String, color: String, vararg parts: String) = colour(text, color, parts.toList())

    fun highlightParts(text: String, color: String, vararg parts: String): SpannableString? =
        colour(text, color, parts.toList())

    fun barrageText(text: String, color: String, vararg parts: String) = colour(text, color, parts.toList())

    fun highlight(text: String, part: String, color: String): SpannableString? = colour(text, color, listOf(part))

    fun spannableText(text: String, part: String, color: String): SpannableString? = colour(text, color, listOf(part))

    /** Callers give the colour before or after the parts: the argument that starts with '#' is the colour. */
    fun highlightText(text: String, vararg colourAndParts: String): SpannableString {
        val color = colourAndParts.firstOrNull { it.startsWith("#") }.orEmpty()
        return colour(text, color, colourAndParts.filter { it != color })
    }

    /** The part in the colour and at sizeDp. */
    fun sizedSpannableText(text: String, part: String, color: String, sizeDp: Int) =
        colour(text, color, listOf(part), sizeDp)

    fun highlightWithSize(text: String, part: String, color: String, sizeDp: Int) =
        colour(text, color, listOf(part), sizeDp)

    fun highlightSized(text: String, part: String, color: String, sizeDp: Int) =
        colour(text, color, listOf(part), sizeDp)

    /** Marks every place each non-empty part stands in the text; a colour that does not parse marks nothing. */
    private fun colour(text: String, color: String, parts: List<String>, sizeDp: Int? = null): SpannableString {
        val spannable = SpannableString(text)
        val argb = runCatching { Color.parseColor(color) }.getOrNull()
        for (part in parts.filter { it.isNotEmpty() }) {
            var start = text.indexOf(part)
            while (start >= 0) {
                val end = start + part.length
                argb?.let { spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                sizeDp?.let { spannable.setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                start = text.indexOf(part, end)
            }
        }
        return spannable
    }
}
