/*
 * Preloads each distinct prize image URL from the answer extract configs into Glide, so later
 * loads of those images can come from its cache.
 */
package com.peltenia.video.ui.fragment.home

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.peltenia.video.app.ext.isContextValid
import com.peltenia.video.data.model.bean.AnswerExtractConfig

internal class PreCacheLotteryImagesAction(
    private val answerExtractConfig: List<AnswerExtractConfig>,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // distinct() removes duplicate URLs so each is fetched once; a null entry can remain and
        // is filtered below.
        answerExtractConfig.map { it.prizeMaterial }.distinct().run {
            if (fragment.isContextValid(fragment.requireContext())) {
                forEach {
                    // Null and empty URLs are skipped.
                    if (it?.isNotEmpty() == true) {
                        // DiskCacheStrategy.ALL keeps both source and decoded data on disk;
                        // preload() fetches without a target view.
                        Glide.with(fragment.requireContext())
                            .asBitmap()
                            .load(it)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .preload()
                    }
                }
            }
        }
    }
}
