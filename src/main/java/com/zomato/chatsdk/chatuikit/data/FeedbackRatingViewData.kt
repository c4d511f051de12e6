/*
 * Holds one feedback rating choice, with images for its unselected and selected looks and optional
 * follow-up questions and tags.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class FeedbackRatingViewData(
    val id: Int?,
    val feedbackRatingId: String?,
    val rating: Int,
    val ratingName: String,
    val unSelectedData: ImageData,
    val selectedData: ImageData,
    val questions: List<QuestionsAndTagsData>?,
    var selected: Boolean = false
) : Serializable
