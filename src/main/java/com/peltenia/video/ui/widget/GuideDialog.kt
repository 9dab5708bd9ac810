package com.peltenia.video.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.app.util.SpHelper
import com.yhtl.video.cgnr.R

/**
 * The Mine tab's first-use guide: the screen dims around the anchor. Tapping the anchor taps it,
 * tapping elsewhere ends the guide; either way the guide is not shown again.
 */
class GuideDialog(context: Context, private val anchor: View) : Dialog(context, R.style.BaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guideView = GuideView(context)
        setContentView(guideView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        guideView.setHighlight(anchor, object : GuideView.OnGuideListener {
            override fun onHighlightClick() {
                dismiss()
                anchor.performClick()
            }

            override fun finish() = dismiss()
        })
        guideView.startGuide()
        SpHelper.putBoolean("isFirstShowMine", false)
    }
}
