package com.peltenia.video.config

/** Which distribution channel and product this build is. */
object ChannelHelper {

    private const val CHANNEL = "official"
    private const val PRODUCT_TYPE = 1

    fun getChannel(): String = CHANNEL

    fun getProductType(): Int = PRODUCT_TYPE
}
