/*
 * Serializable barrage entry with a user name, an amount as text, a head picture value of any type
 * and an isMine flag that defaults to false.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

class BarrageViewBean(var userName: String, var amount: String, var headPictureId: Any, var isMine: Boolean = false, ) : Serializable
