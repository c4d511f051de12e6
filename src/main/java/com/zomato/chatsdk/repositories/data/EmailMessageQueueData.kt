/*
 * Immutable record of one email media item (key, content type, media URI and metadata, all
 * nullable), mapped by Gson to JSON fields of the same names and Java-serializable.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

import java.io.Serializable

data class EmailMessageQueueData (
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("contentType")
    @Expose
    val contentType: String?,
    @SerializedName("mediaUri")
    @Expose
    val mediaUri: String?,
    @SerializedName("metadata")
    @Expose
    val metadata: MediaMetaData?
): Serializable
