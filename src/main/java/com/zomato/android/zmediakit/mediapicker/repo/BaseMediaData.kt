package com.zomato.android.zmediakit.mediapicker.repo

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A media item picked in the media picker (an image or a video): its id and its URI. Picked items
 * are rows of the picker's list.
 */
interface BaseMediaData : UniversalRvData {
    val id: String
    val mediaUri: String

    /**
     * The URI as the picker stores selections, so an item can be matched to its stored entry.
     */
    fun getFormattedUri(): String = mediaUri
}
