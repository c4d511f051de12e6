/*
 * Marks a CameraPreviewItemData entry as holding either a video or an image.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class PreviewItemDataType {
    VIDEO, IMAGE
}
