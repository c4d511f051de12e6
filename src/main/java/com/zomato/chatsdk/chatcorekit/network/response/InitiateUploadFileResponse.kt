/*
 * One element of InitiateUploadResponse's files list: a key, a success flag and an id read from
 * the exact key uploadID.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiateUploadFileResponse(
    @SerializedName("key") @Expose val key : String?,
    @SerializedName("success") @Expose val success : Boolean?,
    @SerializedName("uploadID") @Expose val uploadID : String?
) : Serializable
