package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * A button of a bot view, a text input or a toast action: how it looks and the chat action it
 * runs when tapped. Either may be absent.
 */
data class ZiaViewContentButton(
    @Expose @SerializedName("button") private val button: ButtonData? = null,
    @Expose @SerializedName("action") private val action: ChatBaseAction? = null
) : Serializable {

    /** How the button looks. */
    fun getButtonData(): ButtonData? = button

    /** The action the button runs. */
    fun getAction(): ChatBaseAction? = action
}
