package com.peltenia.video.ui.fragment.home

import com.peltenia.video.app.util.AdStateHelper

/**
 * 计算金币
 * Sets the home screen's reward for the next right answer from the count of right answers, using
 * stored tables or formulas (AdStateHelper.calculateAnswerCash).
 */
internal class CalculateGoldAction(
    private val answerRightNumber: Int,
    private val setReward: (Double) -> Unit
) : () -> Unit {

    constructor(answerRightNumber: Int, fragment: HomeFragment) :
        this(answerRightNumber, { fragment.cashAmount = it })

    constructor(answerRightNumber: Int, fragment: HomeToutiaoFragment) :
        this(answerRightNumber, { fragment.baseRewardMoney = it })

    override fun invoke() {
        setReward(AdStateHelper.calculateAnswerCash(answerRightNumber))
    }
}
