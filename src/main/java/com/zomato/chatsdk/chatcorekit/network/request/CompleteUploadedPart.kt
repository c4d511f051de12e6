/*
 * Pairs a part's number with its etag string; lists of these fill
 * CompleteUploadedFile.completedParts.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompleteUploadedPart(
    @Expose @SerializedName("partNumber") val partNumber: Int,
    @Expose @SerializedName("etag") val etag: String
) : Serializable
