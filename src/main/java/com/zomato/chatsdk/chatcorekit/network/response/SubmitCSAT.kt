/*
 * Bundles a satisfaction-rating submission: the conversation, the chosen rating and the
 * questionnaire answers, under Gson key names.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * feedbackId is read from and written to the JSON key "id", so renaming the property leaves the
 * wire format unchanged. ratingId is numeric while feedbackRatingId is a string.
 */
data class SubmitCSAT(
        @SerializedName("conversationId")
        @Expose
        val conversationId: String?,

        @SerializedName("id")
        @Expose
        val feedbackId: String?,

        @SerializedName("ratingId")
        @Expose
        val ratingId: Int?,

        @SerializedName("feedbackRatingId")
        @Expose
        val feedbackRatingId: String?,

        @SerializedName("questionnaire")
        @Expose
        val questionnaire: List<Questionnaire>?
): Serializable
