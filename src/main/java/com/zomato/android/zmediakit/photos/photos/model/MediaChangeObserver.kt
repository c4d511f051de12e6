/*
 * Turns each content change delivered on the given handler into a forced reload of the loader's
 * media, whatever the uri.
 */
package com.zomato.android.zmediakit.photos.photos.model

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

internal class MediaChangeObserver(
    private val loader: PhotoLoader,
    handler: Handler
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        loader.loadPhotos(true)
    }
}
