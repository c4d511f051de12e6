package com.zomato.android.zmediakit.photos.photos.listeners

import com.zomato.android.zmediakit.photos.photos.model.MediaItem2

/**
 * Told when the user taps an album row of the album picker.
 */
interface AlbumItemListener {

    fun onAlbumClicked(album: MediaItem2)
}
