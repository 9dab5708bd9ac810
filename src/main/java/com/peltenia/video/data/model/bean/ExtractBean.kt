/*
 * Holds extract records; only the nested RecordBean, not ExtractBean itself, is Serializable.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class ExtractBean(
    val extractRecord: ArrayList<RecordBean>
) {
    /**
     * Only ecpmScore is nullable; uid defaults to empty when omitted.
     */
    data class RecordBean(
        var belongDate: String,
        var consumeCurrency: Int,// 消耗金币
        val createTime: String,
        val ecpmScore: Long?,
        val id: Long,
        val money: Double,// 提现金额
        var status: Int,
        var type: Int,
        var uid: String = "",
    ) : Serializable
}
