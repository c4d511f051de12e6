/*
 * Pairs a question id with an answer of any type; Gson writes response according to its runtime
 * type.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FormResponse(
    @SerializedName("question_id")
    @Expose
    val questionId: String,

    @SerializedName("response")
    @Expose
    val response: Any
) : Serializable
