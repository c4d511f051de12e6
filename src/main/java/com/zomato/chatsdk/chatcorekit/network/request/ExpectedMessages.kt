/*
 * Describes one expected reply by option id and message type; the companion holds the known values
 * 0, 1 and text_message.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ExpectedMessages(
    @SerializedName("optionId")
    @Expose
    val optionId: Int,

    @SerializedName("type")
    @Expose
    val type: String
) : Serializable {
    companion object {
        const val OPTION_ID_ONE = 1
        const val OPTION_ID_ZERO = 0

        const val TYPE_TEXT_MESSAGE = "text_message"
    }
}
