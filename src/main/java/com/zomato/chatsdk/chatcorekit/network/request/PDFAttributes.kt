package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the completion of a PDF upload carries besides the file: the name it is shown under.
 */
data class PDFAttributes(
    @Expose @SerializedName("display_name")
    val displayName: String? = null
) : Serializable
