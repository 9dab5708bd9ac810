package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The common ad config: the ad of each place, and every how many right answers an answer ad comes.
 */
data class ConfigBean(
    val adConfig: List<AdConfigBean>?,
    val answerInterval: Int
) : Serializable
