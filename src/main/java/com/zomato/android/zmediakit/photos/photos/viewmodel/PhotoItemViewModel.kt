package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

/**
 * Item view model of a photo or video tile of the media grid; it keeps the tile's current item.
 * The tile itself binds the item (PhotoItemView) and reports taps to its [Listener].
 */
class PhotoItemViewModel : ItemViewModel() {

    var photo: Photo? = null
        private set

    /**
     * Anything but a [Photo] (a [com.zomato.android.zmediakit.photos.photos.model.Video] is one)
     * clears the item.
     */
    override fun setItem(o: Any?) {
        photo = o as? Photo
    }

    /**
     * Told when the user taps a tile.
     */
    interface Listener {

        fun onPhotoClicked(photo: Photo)
    }
}
