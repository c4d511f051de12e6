/*
 * Models a FAQ response as Gson reads it: status fields, a toolbar and a background colour, plus
 * snippets. The snippets come either as a flat results list or grouped under identifiers in faqs,
 * and TypeDataAdapter decodes each entry. A missing key leaves its field null.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class GenericFaqResponse(

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("success")
    @Expose
    val success: Boolean?,

    @SerializedName("toolbar")
    @Expose
    val toolbar: GenericFaqToolbarModel?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("results")
    @Expose
    val results: List<GenericFaqListDeserializer.TypeData>?,

    @SerializedName("faqs")
    @Expose
    val faqs: List<GenericFaqSnippetData>?

) : Serializable
