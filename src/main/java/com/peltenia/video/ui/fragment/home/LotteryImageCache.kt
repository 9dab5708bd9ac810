package com.peltenia.video.ui.fragment.home

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.peltenia.video.data.model.bean.AnswerExtractConfig

/**
 * Puts a lottery prize's picture in Glide's disk cache, so the lottery shows it at once.
 */
object LotteryImageCache {

    fun preload(context: Context, config: AnswerExtractConfig) {
        if (config.prizeMaterial.isEmpty()) return
        Glide.with(context).asBitmap().load(config.prizeMaterial).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
    }
}
