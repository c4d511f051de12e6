package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus

/**
 * A media file picked on the device for a chat message or form, before it becomes a list row: a
 * fresh id, where it is, and its upload state (none until it is sent).
 */
data class LocalMediaFile(
    val fileId: String,
    val uriString: String,
    val uploadStatus: MediaUploadStatus? = null
)
