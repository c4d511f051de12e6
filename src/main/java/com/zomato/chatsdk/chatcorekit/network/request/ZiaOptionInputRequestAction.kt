package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action of an option the user answered a bot question with: the option's [type] ("text",
 * "stepper", "radio", ...) and what was chosen or typed ([actionContent]).
 */
data class ZiaOptionInputRequestAction(
    @Expose @SerializedName("type")
    val type: String,
    @Expose @SerializedName("content")
    val actionContent: Any? = null
) : Serializable
