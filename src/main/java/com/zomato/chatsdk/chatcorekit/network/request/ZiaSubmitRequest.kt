package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An answer to a bot (Zia) question, sent as a chat message: its type ("text_message", "media"),
 * the conversation, the client-side message id, the question it answers, and the answer itself
 * as text, uploaded media, a chosen option, or the items chosen in an item selection.
 */
data class ZiaSubmitRequest(
    @Expose
    @SerializedName("mediaContent")
    val mediaContent: Any? = null,
    @Expose
    @SerializedName("messageType")
    val messageType: String,
    @Expose
    @SerializedName("sessionId")
    val sessionId: String?,
    @Expose
    @SerializedName("zomatoMessageId")
    val zomatoMessageId: String,
    @Expose
    @SerializedName("questionMessage")
    val questionMessage: ZiaSubmitQuestionMessage?,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("ziaOptionsData")
    val ziaOptionsData: BotAnswerBluePrint? = null,
    @Expose
    @SerializedName("itemSelectionV2Input")
    val itemSelectionV2Input: List<OptionsItemSelectionV2>? = null
) : Serializable {

    /**
     * The client-side id of the message; the same as [zomatoMessageId].
     */
    val messageId: String
        get() = zomatoMessageId
}
