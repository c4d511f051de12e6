package com.zomato.chatsdk.chatuikit.data

/**
 * Upload state of a picked media file while its message or form is sent: uploading now, or
 * waiting to be uploaded (again, after a failure). A file with no state is uploaded.
 */
enum class MediaUploadStatus {
    UPLOADING,
    TO_BE_UPLOADED
}
