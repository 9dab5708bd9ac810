/*
 * Builds the first-start consent text by appending plain pieces and two clickable titles in
 * reading order. Each title is added through the link extension, which appends the text and then
 * spans exactly that range. Clicking a title starts WebActivity with the title and page address as
 * extras.
 */
package com.peltenia.video.compress

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.peltenia.video.ui.activity.WebActivity

/**
 * The consent text of the first start, whose agreement and privacy names open their pages.
 */
class PrivacyTextBuilder(private val context: Context) {

    fun build(): CharSequence = SpannableStringBuilder()
        .append("感谢您使用本应用！在您使用前，请仔细阅读")
        .link("《用户协议》", "用户协议", AGREEMENT_URL)
        .append("和")
        .link("《隐私政策》", "隐私政策", PRIVACY_URL)
        .append("，了解我们如何收集、使用和保护您的个人信息。点击“同意并继续”即表示您已阅读并同意上述条款。")

    private fun SpannableStringBuilder.link(text: String, title: String, url: String): SpannableStringBuilder {
        // The offset is taken before appending, so the span runs from the title's first character
        // to the builder's new end.
        val start = length
        append(text)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended right after the title, such as the
        // connecting 和, is not drawn into the link.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, WebActivity::class.java).putExtra("title", title).putExtra("url", url))
            }

            // Because super is not called, the default underline and link colour are not applied;
            // only this colour is set.
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = Color.parseColor("#FF3D7EFF")
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Returning the builder lets build chain the appends and links in one expression.
        return this
    }

    companion object {
        const val AGREEMENT_URL = "http://html.host.example/app/contract/index.html"
        const val PRIVACY_URL = "http://html.host.example/app/privacy/index.html"
    }
}
