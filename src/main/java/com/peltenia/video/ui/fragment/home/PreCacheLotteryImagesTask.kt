/*
 * Warms Glide's cache with the prize images from the lottery config. It takes each entry's
 * prizeMaterial and drops duplicates, and then, only when the fragment is ready, preloads every
 * non-empty URL as a bitmap with all disk caching on.
 */
package com.peltenia.video.ui.fragment.home

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.peltenia.video.app.ext.isFragmentReady
import com.peltenia.video.data.model.bean.AnswerExtractConfig

internal class PreCacheLotteryImagesTask(
    private val answerExtractConfig: List<AnswerExtractConfig>,
    private val fragment: HomeToutiaoFragment
) : () -> Unit {
    override fun invoke() {
        var urls =
            answerExtractConfig.map { it.prizeMaterial }.distinct()
        if (isFragmentReady(
                fragment,
                fragment.requireContext()
            )
        ) {
            for (url in urls) {
                if (!url.isNullOrEmpty()) {
                    val bitmap = Glide.with(
                        fragment.requireContext()
                    ).asBitmap()
                    bitmap.load(url)
                    bitmap.diskCacheStrategy(DiskCacheStrategy.ALL).preload()
                }
            }
        }
    }


}
