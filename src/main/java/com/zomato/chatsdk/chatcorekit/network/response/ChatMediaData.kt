/*
 * Describes one chat media attachment that Gson maps from camelCase keys. Every field is optional
 * and null by default, and the videoAttributes key is read into an AudioAttributes value.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMediaData(
   @SerializedName("url")
   @Expose val url: String? = null,
   @SerializedName("mediaType")
   @Expose val type: String? = null,
   @SerializedName("fileName")
   @Expose val fileName: String? = null,
   @SerializedName("key")
   @Expose val key: String? = null,
   @SerializedName("videoAttributes")
   @Expose val videoAttributes: AudioAttributes? = null
) : Serializable
