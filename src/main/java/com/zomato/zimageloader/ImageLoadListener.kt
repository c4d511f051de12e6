package com.zomato.zimageloader

import com.bumptech.glide.load.engine.GlideException

/** Hears, app-wide, about image loads of [ZImageLoader]: each start, success and failure, for logging. */
interface ImageLoadListener {

    /** A load was asked for with no url; [e] says so. */
    fun logEmptyUriError(e: Throwable)

    /** The load of [uri] failed with [error]; [resource] holds its root causes. */
    fun logImageLoadError(uri: String, error: GlideException?, resource: MutableList<Throwable>?)

    /** The load of [uri] started. */
    fun onImageLoadStart(uri: String)

    /** The load of [uri] finished and its image is set; listeners that only log need not hear it. */
    fun onImageLoaded(uri: String) {}
}
