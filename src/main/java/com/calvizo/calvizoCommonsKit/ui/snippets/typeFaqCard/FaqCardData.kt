/*
 * Describes an FAQ card that Gson parses: an optional heading and a list of question-and-answer
 * pairs, any of which may be null. It is a list item type that snippet renderers can show.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class FaqCardData(
        @SerializedName("title") @Expose val title: ZTextData?,
        @SerializedName("qna") @Expose val qna: List<QnaData>?

): UniversalRvData {

    data class QnaData(
        @SerializedName("question") @Expose val question: ZTextData?,
        @SerializedName("answer") @Expose val answer: ZTextData?
    ): Serializable
}
