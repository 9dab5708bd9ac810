/*
 * Shows a full-screen tip dialog that the back key and outside taps cannot close, in one of two
 * variants chosen by isRelive. Each variant sets its own hint text with highlighted phrases, its
 * own header fill color and its own title image. onCreate inflates the layout, then sets up the
 * window, binds the views and pads for the status bar, in that order, because the lookups need the
 * inflated layout. Tapping the header reports isRelive to the listener and closes the dialog,
 * while the button only closes it. Either way, dismiss stores false under a preference key picked
 * by the variant.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.SpHelper

@SuppressLint("ResourceAsColor")
class DoubleRewardTipDialog(
    context: Context,
    private val isRelive: Boolean,
    private val onClickBack: DoubleRewardTipListener
) : Dialog(context, R.style.BaseDialog) {

    /**
     * Holds the variant's text so that the span offsets are computed on the same string that is
     * displayed; it is assigned only in bindViews.
     */
    private var hintText = ""

    /**
     * Called only on a header tap, with the isRelive the dialog was built with, so one listener
     * can serve both variants.
     */
    interface DoubleRewardTipListener {
        fun onResult(isRelive: Boolean)
    }

    /**
     * Runs after setContentView, when the window exists; setCancelable(false) leaves the two click
     * handlers as the only ways out.
     */
    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val win = window!!
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 去除状态栏
        win.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //设置点击dialog 外面区域是否消失
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // 全屏显示
        val params = win.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        win.attributes = params
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        val tvHint = this.findViewById<TextView>(com.vallaria.ad.R.id.tv_hint)
        val llt_double_award_head =
            this.findViewById<ShapeLinearLayout>(R.id.shape_llt_double_award_head)
        val img_double_award_title = this.findViewById<ImageView>(R.id.img_double_award_title)
        val tv_btn = this.findViewById<TextView>(R.id.tv_btn)
        // Each setSpan finds its range with indexOf on hintText: the span starts at the first
        // marker and ends just before the second. Editing the text means keeping both markers
        // present, with the start marker first.
        if (isRelive) {
            hintText = "答错题目没关系，复活不仅可以连对不断，还可以获得元宝奖励哦~"
            val spannableString: SpannableString =
                SpannableString(hintText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFF03A")),
                hintText.indexOf("复活"),
                hintText.indexOf("可以连"),
                0
            )

            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFF03A")),
                hintText.indexOf("连对不"),
                hintText.indexOf("，还"),
                0
            )

            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFF03A")),
                hintText.indexOf("元宝"),
                hintText.indexOf("哦"),
                0
            )

            tvHint.text = spannableString
            // The fill color is set on the header's shape builder and reaches the view only when
            // intoBackground() is called.
            val shapeDrawableBuilder = llt_double_award_head.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.color_069533))
            shapeDrawableBuilder.intoBackground()
            img_double_award_title.setImageResource(R.drawable.img_relive_award_title)
        } else {
            hintText = "答对题后点击翻倍领奖，除红包翻倍外，还可以获得元宝奖励哦~"
            val spannableString: SpannableString =
                SpannableString(hintText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFF03A")),
                hintText.indexOf("翻倍领奖"),
                hintText.indexOf("外"),
                0
            )

            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFF03A")),
                hintText.indexOf("元宝"),
                hintText.indexOf("哦"),
                0
            )
            tvHint.text = spannableString
            val shapeDrawableBuilder = llt_double_award_head.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(context.resources.getColor(R.color.color_fd234d))
            shapeDrawableBuilder.intoBackground()
            img_double_award_title.setImageResource(R.drawable.img_double_award_title)
        }
        // The listener runs before dismiss(), so the preference flag is written after the callback
        // returns.
        llt_double_award_head.setOnClickListener {
            onContentClick(it)
        }
        tv_btn.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onContentClick(v: View) {
        onClickBack.onResult(isRelive)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun applyStatusBarPadding() {
        // Above API 21, pads the content by the system status_bar_height and lets the window lay
        // out over the whole screen, so the layout starts below the status bar.
        if (Build.VERSION.SDK_INT > 21) {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            val statusBarHeight = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            contentView.setPadding(
                0,
                context.resources.getDimensionPixelSize(statusBarHeight),
                0,
                0
            )
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Every close records the variant as seen: relive clears isFirstRelive and the other variant
     * clears isFirstDouble, then the dialog closes.
     */
    override fun dismiss() {
        if (isRelive) {
            SpHelper.putBoolean("isFirstRelive", false)
        } else {
            SpHelper.putBoolean("isFirstDouble", false)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_double_award_view)
        setupWindow()
        bindViews()
        applyStatusBarPadding()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
