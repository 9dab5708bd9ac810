package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The answer to a withdrawal: for a blocked account, the time the block ends (ms).
 */
data class UserWithdrawalResponse(
    val cutOffTime: Long
) : Serializable
