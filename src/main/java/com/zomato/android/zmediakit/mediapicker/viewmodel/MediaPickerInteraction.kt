/*
 * Sealed set of picker events passed to InteractionListener.processInteraction; because the class
 * is sealed, a when over it can be checked for exhaustiveness at compile time.
 */
package com.zomato.android.zmediakit.mediapicker.viewmodel

import android.net.Uri
import com.zomato.android.zmediakit.mediapicker.repo.BaseMediaData
import com.zomato.android.zmediakit.photos.photos.model.Photo

sealed class MediaPickerInteraction {

    data class OnNewMediaSourceSelected(val source: String?) : MediaPickerInteraction()
    data class OnMediaSelected(val imageUri: Uri?) : MediaPickerInteraction()
    data class OnMultipleMediaSelected(val imageUris: List<Uri>?) : MediaPickerInteraction()
    /**
     * Camera results come as strings, while the gallery events carry Uri values.
     */
    data class OnMediaCapturedFromCamera(val imageUris: List<String>?) : MediaPickerInteraction()
    data object InitialInformaticsScreen : MediaPickerInteraction()
    /**
     * Unlike the other payloads, this list cannot be null.
     */
    data class OnMediaPreviewCompleted(val photos: ArrayList<Photo>) : MediaPickerInteraction()
    data class OnMediaRemoved(val mediaData: BaseMediaData?) : MediaPickerInteraction()
    data object OnAddNewMediaTapped : MediaPickerInteraction()
    data object OnProceedButtonTapped : MediaPickerInteraction()
}
