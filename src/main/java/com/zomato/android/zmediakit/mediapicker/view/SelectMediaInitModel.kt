/*
 * Serializable settings for opening the picker, so they can be stored in an Intent or Bundle. They
 * cover selection limits, media type, video duration bounds, preview and camera flags and the
 * source, plus optional resName, resId, pageAction and preselected photos, which default to null.
 */
package com.zomato.android.zmediakit.mediapicker.view

import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import java.io.Serializable

data class SelectMediaInitModel (
    val shouldShowCameraInGallery: Boolean,
    val maxSelectLimit: Int,
    val minSelectLimit: Int,
    val mediaType: MediaType,
    val skipPreview: Boolean,
    val videoDurationMin: Int,
    val videoDurationLimit: Int,
    val selectedMediaSource: SelectMediaSource,
    val resName: String? = null,
    val resId: Int? = null,
    val pageAction: String? = null,
    val selectedPhotoList: ArrayList<Photo>? = null
): Serializable
