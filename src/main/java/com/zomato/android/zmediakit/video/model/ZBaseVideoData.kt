package com.zomato.android.zmediakit.video.model

import java.io.Serializable

/**
 * The video a player shows: its [url] (a remote address or a local content URI), the key its
 * downloaded bytes are cached under, and how it is shown ([videoConfig]).
 */
open class ZBaseVideoData : Serializable {

    var url: String? = null

    var cacheKey: String? = null

    var videoConfig: ZVideoConfig? = null
}
