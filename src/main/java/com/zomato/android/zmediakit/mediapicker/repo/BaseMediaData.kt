package com.zomato.android.zmediakit.mediapicker.repo

/**
 * A media item picked in the media picker (an image or a video): its id and its URI.
 */
interface BaseMediaData {
    val id: String
    val mediaUri: String

    /**
     * The URI as the picker stores selections, so an item can be matched to its stored entry.
     */
    fun getFormattedUri(): String = mediaUri
}
