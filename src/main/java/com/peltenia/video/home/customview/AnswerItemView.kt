package com.peltenia.video.home.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.home.play.entity.AnswerModule
import com.yhtl.video.cgnr.R

/**
 * One answer option of a quiz: its text, white until it is chosen, then green when right and red
 * when wrong. A red packet shows on the options of the question whose right answer brings the
 * next answer ad.
 */
class AnswerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    companion object {
        /** Right answers since the last answer ad, over all questions. */
        @JvmStatic
        var sRightNumber = 0
    }

    var answerModule = AnswerModule()
        private set

    val videoId: String? get() = answerModule.videoId

    /** Answered: one of the options of this question was chosen. */
    val isItemSelect: Boolean get() = answerModule.isSubmit != 0

    /** The hand guide points at the right option. */
    val isShowHandGuide: Boolean get() = answerModule.wrongStatus == 0

    var isShowRedBag = false
        private set

    init {
        gravity = Gravity.CENTER
        textSize = 16f
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        updateAnswerView()
    }

    fun updateAnswerView(module: AnswerModule) {
        answerModule = module
        val interval = AdConfigManager.getInstance().getAnswerInterval()
        isShowRedBag = interval > 0 && (sRightNumber + 1) % interval == 0
        updateAnswerView()
    }

    fun updateAnswerView() {
        text = answerModule.answerName
        val fill = when (answerModule.isSubmit) {
            1 -> Color.parseColor("#FF19B35A")
            2 -> Color.parseColor("#FFE8413A")
            else -> Color.parseColor("#E6FFFFFF")
        }
        setTextColor(if (answerModule.isSubmit == 0) Color.parseColor("#FF222222") else Color.WHITE)
        background = GradientDrawable().apply {
            setColor(fill)
            cornerRadius = 24 * resources.displayMetrics.density
        }
        setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isShowRedBag && !isItemSelect) R.drawable.home_red_packed else 0, 0)
    }
}
