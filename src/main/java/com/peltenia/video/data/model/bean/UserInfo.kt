package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The account of the user/login call.
 */
class UserInfo : Serializable
