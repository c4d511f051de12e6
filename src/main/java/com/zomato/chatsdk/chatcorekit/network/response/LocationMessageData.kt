package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A "location" message: the [url] of the map image of the shared place, the text sent with it, and
 * the place's coordinates.
 */
data class LocationMessageData(
    @Expose @SerializedName("url")
    val url: String? = null,
    @Expose @SerializedName("content")
    val content: String? = null,
    @Expose @SerializedName("latitude")
    val latitude: Double? = null,
    @Expose @SerializedName("longitude")
    val longitude: Double? = null
) : Serializable
