/*
 * Holds a type string and a list of template tracking entries, with Gson parsing routed through
 * TemplateInputModelJsonDeserializer; only the list is readable from outside.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.factory.deserializer.TemplateInputModelJsonDeserializer

@JsonAdapter(TemplateInputModelJsonDeserializer::class)
data class TemplateInputModel(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("list") private val list: List<ITemplateTracking>? = null
) {

    /**
     * Returns null, not an empty list, when no list was parsed.
     */
    fun getList() = this.list
}
