package com.peltenia.video.compress

/**
 * The ad settings, the user's attribution source and the server's clock.
 */
class AdConfigManager private constructor() {

    /** Where the user came from, as attribution tells: 1 an ad, 2 natural; 0 until it has told. */
    private var attributeSource = 0

    fun getAttributeSource(): Int = attributeSource

    companion object {

        private val instance = AdConfigManager()

        /** The server's clock less this device's (ms), from the last answer that carried it. */
        @Volatile
        private var serverOffset = 0L

        @JvmStatic
        fun getInstance(): AdConfigManager = instance

        @JvmStatic
        fun saveServerTime(serverTime: Long) {
            serverOffset = serverTime - System.currentTimeMillis()
        }

        /** Now by the server's clock (ms). */
        @JvmStatic
        fun getCurrentTimeMillis(): Long = System.currentTimeMillis() + serverOffset
    }
}
