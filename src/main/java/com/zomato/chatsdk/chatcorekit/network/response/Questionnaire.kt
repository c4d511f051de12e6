package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One answered question of a submitted feedback form: the question, the ids of the options
 * picked, and the text written for a text question.
 */
data class Questionnaire(
    @SerializedName("questionId")
    @Expose
    val questionId: Int?,

    @SerializedName("optionIds")
    @Expose
    val optionIds: ArrayList<Int>?,

    @SerializedName("textAnswer")
    @Expose
    val textAnswer: String?
) : Serializable
