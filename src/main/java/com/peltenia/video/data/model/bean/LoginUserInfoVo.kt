/*
 * Holds a user account record as a mutable value that can be passed through Java serialization.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; the string fields
 * still accept null despite their empty defaults.
 */
data class LoginUserInfoVo(
    var account: String? = "",
    var createTime: String? = "",
    var currentAppVersion: String? = "",
    var currentChannel: String? = "",
    var currentImei: String? = "",
    var currentIp: String? = "",
    var email: String? = "",
    var headImageUrl: String? = "",
    var id: Int = 0,
    var nickName: String? = "",
    var password: String? = "",
    var phone: String? = "",
    var phoneCode: String? = "",
    var registerAppVersion: String? = "",
    var registerChannel: String? = "",
    var registerImei: String? = "",
    var registerIp: String? = "",
    var salt: String? = "",
    var state: String? = "",
    var token: String? = "",
    var updateTime: String? = "",
    var isNewUser : Boolean = false
):Serializable
