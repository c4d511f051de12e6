package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A media file the user picked on the device for a chat message or form: its id, where it is, its
 * type, name and length (ms, 0 for images), whether it is selected, and its upload state. Rows
 * are matched by [fileId]; a change of [uri] or [uploadStatus] redraws them. Each is a row of
 * the media lists.
 */
interface BaseLocalMediaData : UniversalRvData {
    val fileId: String
    var uri: String
    val isSelected: Boolean
    val duration: Long
    val fileName: TextData?
    var uploadStatus: MediaUploadStatus?
    val mediaType: LocalMediaType
}
