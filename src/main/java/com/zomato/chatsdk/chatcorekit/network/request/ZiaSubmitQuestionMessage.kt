package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bot question a submitted answer replies to.
 */
data class ZiaSubmitQuestionMessage(
    @Expose
    @SerializedName("questionMessageId")
    val questionMessageId: String
) : Serializable
