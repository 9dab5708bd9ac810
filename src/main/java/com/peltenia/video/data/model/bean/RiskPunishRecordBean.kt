/*
 * Carries one punishment record as a Parcelable, with a sort weight derived from its type.
 */
package com.peltenia.video.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RiskPunishRecordBean(
    var cutOffTime: Long = 0,  // 解除时间
    var id: String = "",
    var punishTime: Int = 0,   // 惩罚时长
    var type: Int = 0,         // 封禁类型
    var uid: Int = 0           // 用户ID

): Parcelable {
    // 按封禁类型排序的权重，未知类型排在最后
    val sort: Int get() {
        // Type 2 maps to 1 and type 7 to 2, so both order before type 1; the weight is computed on
        // each read and is not parcelled.
        return when(type) {
                1 -> 3
                2 -> 1
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 2
                else -> 99
            }
    }
}
