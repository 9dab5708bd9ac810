/*
 * Shows activity_person_recommend as its whole content, with no logic of its own.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yhtl.video.cgnr.R

/**
 * The personalised-recommendation page outside the main screen.
 */
class PersonRecommendActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_recommend)
    }
}
