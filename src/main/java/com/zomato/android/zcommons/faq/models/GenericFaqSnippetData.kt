/*
 * Groups snippets under an identifier. The JSON key "snippets" maps to results, and
 * TypeDataAdapter decodes each entry into a type and a model.
 */
package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.faq.helpers.GenericFaqListDeserializer

import java.io.Serializable

data class GenericFaqSnippetData(
    @SerializedName("identifier")
    @Expose
    val id: String?,

    @SerializedName("snippets")
    @Expose
    val results: List<GenericFaqListDeserializer.TypeData>?
): Serializable
