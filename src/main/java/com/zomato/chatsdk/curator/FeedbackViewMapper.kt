/*
 * Turns a feedback rating from the network into view data for the rating screen, one function per
 * level: rating, then its questions, then each question's tag options. Each level checks its own
 * required fields and yields null when one is missing. A null question or tag is dropped from its
 * list, so it does not fail the rating around it. The object at the end exposes the same three
 * public conversions as static methods.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.RatingTags
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Converts a [FeedbackRating] network response into a [FeedbackRatingViewData].
 * Returns null when the rating or any of its required fields is missing.
 */
fun FeedbackRating?.toFeedbackRatingViewData(): FeedbackRatingViewData? {
    val rating = this ?: return null
    // The two image URLs become fixed 50 by 50 images, and the questions are mapped through the
    // list converter below. selected is always false here, so no rating starts out chosen.
    return ChatSdkState.ifNotNull(
            rating.rating,
            rating.ratingName,
            rating.selectedData,
            rating.unSelectedData
    ) { ratingValue, ratingName, selectedData, unSelectedData ->
        FeedbackRatingViewData(
                id               = rating.id,
                feedbackRatingId = rating.feedbackRatingId,
                rating           = ratingValue.toInt(),
                ratingName       = ratingName,
                unSelectedData   = ImageData(url = unSelectedData, width = 50, height = 50),
                selectedData     = ImageData(url = selectedData, width = 50, height = 50),
                questions        = rating.questions.toQuestionsAndTagsDataList(),
                selected         = false
        )
    }
}

/**
 * Always returns a new list, never null: a null input gives an empty list. Questions that map to
 * null are skipped, so three inputs with one missing its type give two items, in input order.
 */
fun List<QuestionsAndTags>?.toQuestionsAndTagsDataList(): ArrayList<QuestionsAndTagsData> {
    val result = ArrayList<QuestionsAndTagsData>()
    this?.forEach { q ->
        q.toQuestionsAndTagsData()?.let { result.add(it) }
    }
    return result
}

/**
 * Needs the id, text, mandatory flag and type, or returns null. Any type other than "text" or
 * "singleSelect" becomes MULTI_SELECT, so a value such as "rating" also counts as multi-select.
 * Each option gets this question's id and mandatory flag, options without an id are dropped, and
 * null options give an empty list.
 */
fun QuestionsAndTags.toQuestionsAndTagsData(): QuestionsAndTagsData? {
    return ChatSdkState.ifNotNull(
            questionID,
            question,
            mandatory,
            questionType
    ) { qId, q, mandatory, qType ->
        QuestionsAndTagsData(
                questionID    = qId.toInt(),
                question      = TextData(q),
                ratingTags    = options?.mapNotNull { it.toRatingTagsData(qId.toInt(), mandatory) }
                                    ?.let { ArrayList(it) }
                                    ?: ArrayList(),
                mandatory     = mandatory,
                questionType  = when (qType) {
                    "text"         -> CSATQuestionType.TEXT
                    "singleSelect" -> CSATQuestionType.SINGLE_SELECT
                    else           -> CSATQuestionType.MULTI_SELECT
                },
                placeHolder   = placeHolder,
                charLimit     = charLimit,
                textAnswer    = textAnswer
        )
    }
}

/**
 * A tag with a null id maps to null. Colours come from the selected or the unselected config,
 * depending on selected. Only the background has a fallback: the accent colour when selected,
 * white surface-primary otherwise. Text and border colours stay null when the config lacks them.
 */
private fun RatingTags.toRatingTagsData(qId: Int, mandatory: Boolean): RatingTagsData? {
    val idInt = id?.toInt() ?: return null
    return RatingTagsData(
            id            = idInt,
            tag           = TagData(
                tagText         = TextData(tag, textColor = if (selected) selectedRatingTagConfig?.ratingTagTextColor else unselectedRatingTagConfig?.ratingTagTextColor),
                tagColorData    = if (selected) selectedRatingTagConfig?.ratingTagBgColor ?: ChatUiKit.getAccentColor() else unselectedRatingTagConfig?.ratingTagBgColor ?: ColorData("white", "500", bucket = BucketData(ColorToken.COLOR_SURFACE_PRIMARY)),
                borderColor     = if (selected) selectedRatingTagConfig?.ratingTagBorderColor else unselectedRatingTagConfig?.ratingTagBorderColor
            ),
            questionID    = qId,
            isSelected    = selected,
            isMandatory   = mandatory
    )
}

/**
 * The mappers of this file under the name their callers use, with the mapped value passed first.
 */
object FeedbackViewMapper {

    @JvmStatic
    fun toFeedbackRatingViewData(rating: FeedbackRating?): FeedbackRatingViewData? =
        rating.toFeedbackRatingViewData()

    @JvmStatic
    fun toQuestionsAndTagsDataList(questions: List<QuestionsAndTags>?): ArrayList<QuestionsAndTagsData> =
        questions.toQuestionsAndTagsDataList()

    @JvmStatic
    fun toQuestionsAndTagsData(questionsAndTags: QuestionsAndTags): QuestionsAndTagsData? =
        questionsAndTags.toQuestionsAndTagsData()
}
