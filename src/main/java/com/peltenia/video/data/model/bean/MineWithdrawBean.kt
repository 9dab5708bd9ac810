/*
 * Groups the withdrawal options, explanation text, an integer list and past records into one
 * Serializable value.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class MineWithdrawBean(
    val extractConfig: MutableList<ExtractConfig>,
    val extractExplainText: String,
    val newUserUsedExtract: MutableList<Int>,
    val extractRecord: MutableList<ExtractBean.RecordBean>
) : Serializable
