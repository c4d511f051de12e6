/*
 * Holds one local audio file as a UniversalRvData list item; uri and uploadStatus are vars, and as
 * data class fields they still feed equals and hashCode.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AudioItemData(
    override val fileId: String,
    override val isSelected: Boolean,
    override val mediaType: LocalMediaType,
    override var uri: String,
    override val duration: Long,
    override val fileName: TextData?,
    override var uploadStatus: MediaUploadStatus?,
) : UniversalRvData,
    BaseLocalMediaData
