package com.peltenia.video.ui.fragment.home

import android.view.View
import com.peltenia.video.home.customview.AnswerItemView
import kotlin.jvm.internal.Ref

/**
 * Holds the answer item's state from creation and passes it, with the clicked view, to
 * QuizDrawListener.onAnswerClick on every click.
 */
class AnswerClickListener(
    val refHolder: Ref.ObjectRef<*>,
    val fragment: HomeToutiaoFragment,
    val position: Int,
    val checked: Boolean,
    val itemView: AnswerItemView,
    val handler: QuizDrawListener,
    val flag: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        QuizDrawListener.onAnswerClick(
            refHolder,
            fragment,
            position,
            checked,
            itemView,
            handler,
            flag,
            view
        )
    }
}
