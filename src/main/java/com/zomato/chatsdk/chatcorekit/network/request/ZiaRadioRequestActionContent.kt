package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The radio option chosen, sent back as the metadata its payload came with.
 */
data class ZiaRadioRequestActionContent(
    @Expose @SerializedName("metadata")
    val metadata: String?
) : Serializable
