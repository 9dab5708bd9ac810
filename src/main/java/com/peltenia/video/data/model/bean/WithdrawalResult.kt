package com.peltenia.video.data.model.bean

/**
 * A withdrawal's outcome for the screen: errCode "2000" on success, else the server's code.
 */
data class WithdrawalResult(
    val cutOffTime: Long,
    val errCode: String
)
