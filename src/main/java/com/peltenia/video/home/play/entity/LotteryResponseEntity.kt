/*
 * Holds one lottery result: its timestamp, prize type and point value won.
 */
package com.peltenia.video.home.play.entity

import java.io.Serializable

data class LotteryResponseEntity(
        //摇奖的时间戳
        var timeStamp: Long,
        var prizeType: Int,
        // 奖品的点数值
        var winningAmount: Double
) : Serializable
