package com.peltenia.video.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The background of an AnimButton.
 */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
