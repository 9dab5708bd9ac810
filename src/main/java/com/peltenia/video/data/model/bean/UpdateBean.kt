package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The answer to the app-version check.
 */
class UpdateBean : Serializable
