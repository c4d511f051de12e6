package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.listeners.AlbumItemListener
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2

/**
 * Album row taps of the album picker: the tapped album becomes the shared loader's current album,
 * and the loader tells its observers (the media grid) so they show that album's items.
 */
class AlbumClickListener internal constructor(internal val viewModel: SelectAlbumViewModel) : AlbumItemListener {

    override fun onAlbumClicked(album: MediaItem2) {
        val loader = viewModel.albumModel
        loader.currentTitle = album.displayName
        // The cached buckets are reused, so this only re-sends the loaded state.
        loader.loadPhotos(false)
    }
}
