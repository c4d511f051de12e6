package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * One file of a dynamic form waiting in the upload queue: the form input it belongs to, the
 * file's id, its local path, its content type and the unique name it is uploaded under (the
 * upload's key).
 */
data class UploadMediaQueueData(
    val inputId: String,
    val fileId: String,
    val mediaPath: String,
    val contentType: String,
    val fileName: String
) : Serializable {

    /** The form input's id; the same as [inputId]. */
    val inputID: String
        get() = inputId

    /** The local file's uri; the same as [mediaPath]. */
    val uriString: String
        get() = mediaPath

    /** The key the file is uploaded under; the same as [fileName]. */
    val key: String
        get() = fileName

    /** The file's content type; the same as [contentType]. */
    val mimeType: String
        get() = contentType
}
