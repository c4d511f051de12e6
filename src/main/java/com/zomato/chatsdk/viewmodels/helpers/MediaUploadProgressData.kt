package com.zomato.chatsdk.viewmodels.helpers

/**
 * Progress of the media uploads of a new ticket: how many of the [target] files are uploaded, and
 * whether the ticket is ready to be raised.
 */
data class MediaUploadProgressData(
    val uploadedCount: Int,
    val target: Int,
    val ready: Boolean
)
