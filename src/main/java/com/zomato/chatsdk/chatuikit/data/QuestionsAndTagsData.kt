package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A feedback question as the feedback screen shows it: its id and text, the answer tags to pick
 * from, whether an answer is required, its type, and for a text question the hint, the length
 * limit and the answer given so far.
 */
data class QuestionsAndTagsData(
    val questionID: Int,
    val question: TextData,
    val ratingTags: ArrayList<RatingTagsData>,
    val mandatory: Boolean,
    val questionType: CSATQuestionType,
    val placeHolder: String? = null,
    val charLimit: Double? = null,
    var textAnswer: String? = null
) : Serializable {

    /**
     * The answer tags, under the name the feedback views read them by; the same list as
     * [ratingTags].
     */
    val options: ArrayList<RatingTagsData>
        get() = ratingTags
}
