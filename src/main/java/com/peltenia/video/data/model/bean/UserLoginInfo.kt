package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The answer to a login or a bind: the account, its level and balance, and, for a blocked account,
 * the time the block ends (cutOffTime, ms).
 */
data class UserLoginInfo(
    val userInfoVo: LoginUserInfoVo?,
    val userLevel: Int,
    val userHaveCashNum: Double,
    val userRightAnswerDay: Int,
    val userContinuationLoginDay: Int,
    val cutOffTime: Long
) : Serializable
