package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body of a failed chat API call: the server's error (code, message, and the message to show
 * the user), and data that comes with it, such as the chat session as it stands.
 */
data class BaseErrorResponse(
    @Expose @SerializedName("error") val errorObject: ChatServerErrorResponse? = null,
    @Expose @SerializedName("data") val data: ErrorData? = null
) : Serializable {

    /**
     * Data sent with an error: the chat session, which may have been closed meanwhile.
     */
    data class ErrorData(
        @Expose @SerializedName("session") val session: ChatSessionPubSubChannel? = null
    ) : Serializable
}
