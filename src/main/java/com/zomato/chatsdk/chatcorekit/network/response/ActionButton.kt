package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A button sent by the chat backend with the action it runs when tapped.
 */
data class ActionButton(
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("action")
    @Expose
    val buttonAction: ChatBaseAction? = null
) : Serializable
