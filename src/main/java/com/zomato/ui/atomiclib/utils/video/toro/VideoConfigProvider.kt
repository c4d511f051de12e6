package com.zomato.ui.atomiclib.utils.video.toro

/** The host app's settings of the video player, as key-value pairs. */
interface VideoConfigProvider {

    /** The settings (an empty map when the host sets none). */
    fun getConfigMap(): HashMap<Any?, Any?>
}
