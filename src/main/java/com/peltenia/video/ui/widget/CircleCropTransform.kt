/*
 * A Glide bitmap transformation that passes the circle crop to Glide's TransformationUtils and
 * identifies itself by one fixed ID string.
 */
package com.peltenia.video.ui.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops an image to a circle, as the avatars show.
 */
class CircleCropTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    /**
     * All instances are equal and share the same hash and disk key, which both come from ID, so
     * Glide treats their results as one cached entry.
     */
    override fun equals(other: Any?) = other is CircleCropTransform

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.peltenia.video.ui.widget.CircleCropTransform"
    }
}
