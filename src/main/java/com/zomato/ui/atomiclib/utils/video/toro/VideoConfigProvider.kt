package com.zomato.ui.atomiclib.utils.video.toro

/** The host app's settings of the video player, as key-value pairs. */
interface VideoConfigProvider {

    /** The settings (an empty map when the host sets none). */
    fun getConfigMap(): HashMap<Any?, Any?>

    /** The user agent that the player's HTTP requests send: the host app's, null when it sets none. */
    val userAgent: String?
        get() = null
}
