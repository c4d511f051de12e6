package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

/**
 * Item view model of an album row of the album picker; it keeps the row's current album. The row
 * itself binds it (AlbumItemView).
 */
class AlbumItemViewModel : ItemViewModel() {

    var album: MediaItem2? = null
        private set

    override fun setItem(o: Any?) {
        album = o as? MediaItem2
    }
}
