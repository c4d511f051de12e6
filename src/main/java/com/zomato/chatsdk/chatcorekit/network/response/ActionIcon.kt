package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * An icon on the right of the chat header and the action run when it is tapped.
 */
data class ActionIcon(
    @Expose @SerializedName("icon")
    val icon: IconData? = null,
    @Expose @SerializedName("action")
    val iconAction: ChatBaseAction? = null
) : Serializable
