package com.peltenia.video.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.peltenia.video.databinding.LayoutAnimButtonBinding

/**
 * A button of an icon and a text on a wave background.
 */
class AnimButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutAnimButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: CharSequence) {
        binding.root.findViewById<android.widget.TextView>(com.vallaria.ad.R.id.text).text = text
    }
}
