package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply to the location image request: the url of the map image of the shared location, null
 * when the server sent none.
 */
data class LocationImageResponse(
    @Expose @SerializedName("url") val url: String? = null
) : Serializable
