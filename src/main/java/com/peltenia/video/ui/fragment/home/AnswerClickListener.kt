/*
 * Captures everything a quiz answer click needs when it is built. A click then forwards all of it,
 * with the clicked view, to QuizDrawListener.onAnswerClick, which does the actual work.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.data.model.bean.ToutiaoBean

class AnswerClickListener(
    val bean: ToutiaoBean,
    val fragment: HomeToutiaoFragment,
    val position: Int,
    val isRight: Boolean,
    val itemView: AnswerItemView,
    val handler: QuizDrawListener,
    val showRedBag: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        QuizDrawListener.onAnswerClick(
            bean,
            fragment,
            position,
            isRight,
            itemView,
            handler,
            showRedBag,
            view
        )
    }
}
