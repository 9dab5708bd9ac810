/*
 * Reads an array resource through a TypedArray and returns the resource id of each entry in order.
 * The TypedArray is recycled once the ids are read.
 */
package com.peltenia.video.app.util

import androidx.annotation.ArrayRes
import com.peltenia.video.app.YoYoApplication

/** Reads an array resource of drawables as their resource ids. */
object ArrayResHelper {

    fun getResIds(@ArrayRes arrayId: Int): IntArray? {
        val typedArray = YoYoApplication.getAppContext().resources.obtainTypedArray(arrayId)
        // An entry that is not a resource reference reads as 0.
        val ids = IntArray(typedArray.length()) { typedArray.getResourceId(it, 0) }
        typedArray.recycle()
        return ids
    }

    /**
     * Alias of getResIds, as is getIntArray.
     */
    fun getResourceIds(@ArrayRes arrayId: Int) = getResIds(arrayId)

    fun getIntArray(@ArrayRes arrayId: Int) = getResIds(arrayId)
}
