/*
 * Models a question widget parsed by Gson: a trait, a question, Answer entries, footer text and a
 * SuccessFields block, every field nullable and defaulting to null. Only selectedAnswerOrder is
 * var, so it can change after parsing.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all six fields, including the mutable
 * selectedAnswerOrder, so changing it changes equality.
 */
data class BType232Data(
    @SerializedName("trait")
    @Expose
    val trait: String? = null,
    @SerializedName("question")
    @Expose
    val question: String? = null,
    @SerializedName("answers")
    @Expose
    val answers: List<Answer>? = null,
    @SerializedName("selected_answer_order")
    @Expose
    var selectedAnswerOrder: Int? = null,
    @SerializedName("footer_text")
    @Expose
    val footerText: String? = null,
    @SerializedName("success_fields")
    @Expose
    val successFields: SuccessFields? = null
) : BaseWidgetData(), Serializable {

    /**
     * JSON key secondary_click_action fills the plural list secondaryClickActions, kept beside the
     * single clickAction.
     */
    data class Answer(
        @SerializedName("order")
        @Expose
        val order: Int? = null,
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("image")
        @Expose
        val image: String? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: CalvizoGenericActionData? = null,
        @SerializedName("secondary_click_action")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null
    ) : Serializable

    /**
     * Nested blocks implement Serializable so that serializing the outer object does not fail on
     * these field values.
     */
    data class SuccessFields(
        @SerializedName("title")
        @Expose
        val title: String? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: String? = null,
        @SerializedName("edit_button_text")
        @Expose
        val editButtonText: String? = null,
        @SerializedName("show_cross_button")
        @Expose
        val showCrossButton: Boolean? = null
    ) : Serializable
}
