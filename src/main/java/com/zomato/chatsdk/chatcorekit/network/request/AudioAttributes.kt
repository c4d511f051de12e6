/*
 * A Gson model for an audio clip's duration, which stays null when the JSON omits it.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioAttributes(
    @Expose @SerializedName("duration") val duration: Int?
):Serializable
