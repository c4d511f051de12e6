package com.zomato.android.zmediakit.mediapicker.viewmodel

/**
 * Turns the media picked so far into the list the picker shows; [canAddMore] tells whether the
 * selection limit still leaves room for more items.
 */
interface MediaCurator {
    fun curateSelectedMedia(
        selectedMedia: List<SelectedMediaData>,
        canAddMore: Boolean
    ): List<SelectedMediaData>
}
