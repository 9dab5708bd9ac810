package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The common ad config.
 */
class ConfigBean : Serializable
