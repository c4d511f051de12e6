package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The "bottom_container" of a message: the button shown under its bubble.
 */
data class BubbleBottomContainer(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
