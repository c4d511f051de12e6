package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A question of a feedback (CSAT) form: its id and text, whether an answer is required, its type
 * ("text", "singleSelect", or a multi-select), the answers to pick from, and for a text question
 * the hint, the length limit and the answer given so far.
 */
data class QuestionsAndTags(
    @Expose @SerializedName("questionId") val questionID: Int? = null,
    @Expose @SerializedName("question") val question: String? = null,
    @Expose @SerializedName("mandatory") val mandatory: Boolean? = null,
    @Expose @SerializedName("questionType") val questionType: String? = null,
    @Expose @SerializedName("options") val options: List<RatingTags>? = null,
    @Expose @SerializedName("placeHolder") val placeHolder: String? = null,
    @Expose @SerializedName("charLimit") val charLimit: Double? = null,
    @Expose @SerializedName("textAnswer") var textAnswer: String? = null
) : Serializable
