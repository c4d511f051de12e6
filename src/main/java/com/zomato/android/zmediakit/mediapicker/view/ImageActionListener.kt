package com.zomato.android.zmediakit.mediapicker.view

import com.zomato.android.zmediakit.mediapicker.repo.BaseMediaData

/**
 * Taps on a picked image or video of the media picker. Only removal has an effect in the picker:
 * the remove icon removes the item, a tap on the item itself does not.
 */
interface ImageActionListener {

    fun onMediaRemoved(data: BaseMediaData?)

    /**
     * [isRemoveTap] is true for the remove icon and false for a tap on the item.
     */
    fun removeImage(data: BaseMediaData?, isRemoveTap: Boolean) {
        if (isRemoveTap) onMediaRemoved(data)
    }

    /**
     * The remove action of a selected image's holder.
     */
    fun onImageAction(data: BaseMediaData?) = onMediaRemoved(data)
}
