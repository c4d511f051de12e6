package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of the read-receipts call (GET user/users/receipts) for one message: whether it
 * succeeded and the participants who have read the message; the repo pairs it with the message's
 * internal id.
 */
data class ReadReceiptsResponse(
    @Expose @SerializedName("success")
    val success: Boolean? = null,
    @Expose @SerializedName("participants")
    val participants: List<Reader>? = null
) : Serializable {

    /**
     * One participant who has read the message: name, status text, presence state (2 is online)
     * and the MQTT topic their presence comes on, under the keys of a chat participant.
     */
    data class Reader(
        @Expose @SerializedName("display_name")
        val displayName: String? = null,
        @Expose @SerializedName("status_text")
        val statusText: String? = null,
        @Expose @SerializedName("type_state")
        val typeState: Int? = null,
        @Expose @SerializedName("topic")
        val topic: String? = null
    ) : Serializable
}
