/*
 * A singleton Int callback that passes every step value to onHandGuideStep.
 */
package com.peltenia.video.ui.fragment.home

internal object HandGuideStepListener : (Int) -> Unit {
    override fun invoke(step: Int) {
        onHandGuideStep(step)
    }

    fun onHandGuideStep(step: Int) {
    }
}
