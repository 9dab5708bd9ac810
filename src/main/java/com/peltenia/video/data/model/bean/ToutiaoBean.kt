package com.peltenia.video.data.model.bean

import android.view.View
import com.bytedance.sdk.dp.IDPQuizHandler

/**
 * One quiz of the draw feed: its view, its options, the right one, the one chosen (-1 for none),
 * where to report the choice, and the item's feed parameters.
 */
data class ToutiaoBean(
    val view: View,
    val options: List<String>,
    val answer: Int,
    var lastAnswer: Int,
    val quizHandler: IDPQuizHandler?,
    val feedParams: Map<String, Any>?,
)
