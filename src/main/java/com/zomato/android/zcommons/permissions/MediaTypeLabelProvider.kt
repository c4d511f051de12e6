package com.zomato.android.zcommons.permissions

import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The word for the media a storage permission covers, as the permission texts name it (photos,
 * videos, or both).
 */
object MediaTypeLabelProvider {

    @JvmStatic
    fun getMediaTypeLabel(mediaType: StoragePermissionMediaType): String = when (mediaType) {
        StoragePermissionMediaType.IMAGES -> AtomicLibInit.getString(R.string.commons_kit_media_type_photos)
        StoragePermissionMediaType.VIDEOS -> AtomicLibInit.getString(R.string.commons_kit_media_type_videos)
        StoragePermissionMediaType.IMAGES_AND_VIDEOS -> AtomicLibInit.getString(R.string.commons_kit_media_type_photos_and_videos)
    }
}
