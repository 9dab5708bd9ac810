/*
 * Carries a user's cash balance, answer counts, award type, answer log id, risk punishment records
 * and task progress, and can be passed as a Parcelable or a Serializable.
 */
package com.peltenia.video.home.play.entity

import android.os.Parcelable
import com.peltenia.video.data.model.bean.RiskPunishRecordBean
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so the private dayAnswer and attributeSource still
 * go into the parcel.
 */
@Parcelize
data class UserCashInfo(
        var userHaveCashNum: Double,
        var rightAnswer: Int,
        var totalAnswer: Int,
        private var dayAnswer: Int,
        var dayRightAnswer: Int,
        var awardType: Int,
        var answerLogId: Int,
        val riskPunishRecord: List<RiskPunishRecordBean>,
        private val attributeSource: Int,
        val answerTaskProgress: Int
) : Parcelable, Serializable
