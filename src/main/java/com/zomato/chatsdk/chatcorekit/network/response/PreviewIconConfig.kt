package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * One shortcut icon shown in the message input box: the attachment it opens ([type]) and its
 * icon.
 */
data class PreviewIconConfig(
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("icon")
    val icon: IconData? = null
) : Serializable
