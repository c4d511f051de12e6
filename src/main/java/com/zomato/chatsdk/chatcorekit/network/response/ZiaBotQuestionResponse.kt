package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A "bot_question" message: what the question shows ([view]), how long its options stay
 * answerable ([ttl]) and, for a question with a picture or video, its [media].
 */
data class ZiaBotQuestionResponse(
    @SerializedName("view")
    @Expose
    val view: View? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: Long? = null,
    @SerializedName("media")
    @Expose
    val media: BotMediaBubbleData? = null
) : Serializable {

    /**
     * The shown part of a question: its type (the bubble's type), its labels, buttons and options.
     */
    data class View(
        @SerializedName("content")
        @Expose
        val content: ZiaViewContent? = null,
        @SerializedName("type")
        @Expose
        val type: String? = null
    ) : Serializable
}
