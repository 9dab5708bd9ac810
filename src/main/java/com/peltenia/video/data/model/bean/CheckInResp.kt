package com.peltenia.video.data.model.bean

/**
 * Unlike the barrage beans it is not Serializable, so it cannot travel as a Serializable extra.
 */
data class CheckInResp(
    var rewardMoney: Double,//签到获得的红包
    var rtaStatus: Int//是否是线索用户 0-非线索 1-线索用户
)
