package com.zomato.chatsdk.viewmodels.helpers

/**
 * Progress of the media uploads of a new ticket: how many of the [target] files are uploaded,
 * whether the ticket is ready to be raised, and whether an upload failed.
 */
data class MediaUploadProgressData(
    val uploadedCount: Int,
    val target: Int,
    val ready: Boolean
) {

    /**
     * Whether an upload of the batch failed; a fresh progress starts as not failed.
     */
    var failed: Boolean = false
}
