package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The button of a fetched page, as the page's submit button shows it.
 */
data class ChatSdkButton(
    @Expose @SerializedName("button_data")
    val buttonData: ButtonData? = null
) : Serializable
