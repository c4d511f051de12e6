/*
 * Describes one locally picked media item as a list row, with its file, selection and upload
 * state.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only uri and uploadStatus are var, and changing them changes equals and hashCode.
 * selectedImageBorderColor has no default, so every caller must pass it.
 */
data class LocalMediaItemData(
    override val fileId: String,
    override var uri: String,
    override val isSelected: Boolean,
    override val duration: Long,
    override val fileName: TextData?,
    override var uploadStatus: MediaUploadStatus?,
    override val mediaType: LocalMediaType,
    val fileIcon: IconData? = null,
    val uploadSource: UploadSource? = null,
    val shouldShowCrossOverlay: Boolean = true,
    val selectedImageBorderColor: ColorData?,
) : UniversalRvData, BaseLocalMediaData
