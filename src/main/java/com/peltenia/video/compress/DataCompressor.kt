package com.peltenia.video.compress

import android.util.Base64
import java.util.zip.GZIPInputStream

/**
 * Undoes the server's compression of a payload: Base64, then gzip.
 */
object DataCompressor {

    /** The payload's text; null for an empty one. Throws on a payload that is not compressed. */
    @JvmStatic
    fun uncompress(data: String?): String? {
        if (data.isNullOrEmpty()) return null
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return GZIPInputStream(bytes.inputStream()).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
