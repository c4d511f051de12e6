package com.zomato.ui.atomiclib.utils.video.toro

import com.zomato.ui.init.UiInitHolder

/** The host app's settings of the video player, as key-value pairs. */
interface VideoConfigProvider {

    /** The settings (an empty map when the host sets none). */
    fun getConfigMap(): HashMap<Any?, Any?>

    /** The user agent that the player's HTTP requests send: the host app's, null before it is set. */
    val userAgent: String?
        get() = UiInitHolder.provider?.getUserAgent()
}
