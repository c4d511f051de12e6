/*
 * Gson-parsed rating option of a feedback form: ids, a numeric rating, a name, two image URLs and
 * follow-up questions, all nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Property names differ from JSON keys: ratingId becomes id, and the image URLs become
 * unSelectedData and selectedData.
 */
data class FeedbackRating(
    @Expose @SerializedName("ratingId") val id: Int?,
    @Expose @SerializedName("feedbackRatingId") val feedbackRatingId: String?,
    @Expose @SerializedName("rating") val rating: Int?,
    @Expose @SerializedName("ratingName") val ratingName: String?,
    @Expose @SerializedName("unselectedImageUrl") val unSelectedData: String?,
    @Expose @SerializedName("selectedImageUrl") val selectedData: String?,
    @Expose @SerializedName("questions") val questions: List<QuestionsAndTags>?
) : Serializable
