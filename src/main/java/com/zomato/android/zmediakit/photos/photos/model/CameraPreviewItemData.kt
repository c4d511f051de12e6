/*
 * Describes one captured media preview for a recycler list: its URI, whether it is an image or a
 * video, and a duration that defaults to 0. It is serializable, so it can be passed in a Bundle.
 */
package com.zomato.android.zmediakit.photos.photos.model

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class CameraPreviewItemData constructor(
    val uri: String,
    val previewItemDataType: PreviewItemDataType,
    val duration: Long = 0
) : UniversalRvData, Serializable {
    override fun toString(): String {
        return "CameraPreviewItemData(uri=$uri, previewItemDataType=$previewItemDataType, duration=$duration)"
    }
}
