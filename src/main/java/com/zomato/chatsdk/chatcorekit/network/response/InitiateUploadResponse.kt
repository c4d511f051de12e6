/*
 * Wraps the JSON files array as InitiateUploadFileResponse entries; a missing array leaves
 * filesList null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadResponse(
    @SerializedName("files") @Expose val filesList : List<InitiateUploadFileResponse>?,
) : Serializable
