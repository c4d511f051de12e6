package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model; the Kotlin name qnas maps to the JSON key "qna", so renaming the property leaves the
 * mapping intact.
 */
data class BType225Data(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("qna")
    @Expose
    val qnas: List<Qna>?
) : BaseWidgetData(), Serializable {

    /**
     * Qna implements Serializable so that a BType225Data whose qnas holds entries can be
     * serialized with Java serialization.
     */
    data class Qna(
        @SerializedName("question")
        @Expose
        val question: String?,

        @SerializedName("answer")
        @Expose
        val answer: String?
    ) : Serializable
}
