/*
 * Pairs a tag name with a URL as a Parcelable, for passing through Bundles.
 */
package com.peltenia.video.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TagsResponse(
    var name: String,
    var url: String
): Parcelable
