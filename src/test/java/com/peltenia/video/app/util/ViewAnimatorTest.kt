package com.peltenia.video.app.util

import android.view.View
import com.peltenia.video.testing.awaitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ViewAnimatorTest {

    /** A screen made again (the home after a return) has new views under the same ids. */
    @Test
    fun aViewWobblesThoughAnEarlierViewOfItsIdDid() {
        ShadowChoreographer.setPaused(true)
        val (before, after) = List(2) { View(RuntimeEnvironment.getApplication()).apply { id = 7 } }
        ViewAnimator.wobbleRotation(before)
        ViewAnimator.wobbleRotation(after)
        awaitUntil(2000) { after.rotation != 0f }
    }
}
