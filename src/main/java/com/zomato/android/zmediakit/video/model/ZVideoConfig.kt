package com.zomato.android.zmediakit.video.model

import java.io.Serializable

/**
 * How the video player shows a video: the colour of its controls (the theme's colour when null)
 * and whether it starts playing as soon as it has the video.
 */
data class ZVideoConfig(
    val controlsColor: Int? = null,
    val autoPlay: Boolean? = null
) : Serializable
