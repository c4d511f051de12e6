package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of a "toast" action: the lines of the banner shown at the bottom of the chat and its
 * buttons (the banner shows the first one).
 */
data class ToastActionContent(
    @Expose @SerializedName("labels")
    val labels: List<TextData>? = null,
    @Expose @SerializedName("buttons")
    val buttons: List<ZiaViewContentButton>? = null
) : Serializable
