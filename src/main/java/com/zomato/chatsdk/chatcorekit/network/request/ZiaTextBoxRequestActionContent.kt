package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer typed into a text box option.
 */
data class ZiaTextBoxRequestActionContent(
    @Expose @SerializedName("input_text")
    val inputText: String
) : Serializable
