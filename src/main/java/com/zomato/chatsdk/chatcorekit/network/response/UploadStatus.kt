package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Upload state of a file attached to a chat form: waiting, uploading, uploaded and being
 * processed by the server, done, or failed (in the upload or in the processing).
 */
enum class UploadStatus {
    TO_BE_UPLOADED,
    UPLOADING,
    PROCESSING,
    COMPLETED,
    FAILED,
    PROCESSING_FAILED
}
