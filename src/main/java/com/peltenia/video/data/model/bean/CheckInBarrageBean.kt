/*
 * Serializable check-in barrage entry with a user name, an amount as text, a head picture value
 * and the check-in day number.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

class CheckInBarrageBean(var userName: String, var amount: String, var headPictureId: Any, var day: Int) : Serializable
