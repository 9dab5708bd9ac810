package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * One article of the article lists.
 */
class AriticleResponse : Serializable
