/*
 * Serializable Gson model naming a form, a prefix id and element ids; ids is mutable so that, as a
 * SnippetIdsConsumer, it can be filled after parsing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.SnippetIdsConsumer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetFormElementIdsActionData(

    @Expose
    @SerializedName("form_id")
    val formId: String? = null,

    @Expose
    @SerializedName("ids")
    var ids: List<String>? = null,

    @Expose
    @SerializedName("prefix_id")
    val prefixId: String? = null
) : Serializable, SnippetIdsConsumer {
    /**
     * Replaces rather than appends: any ids parsed from JSON are dropped, and the given list
     * reference is kept.
     */
    override fun addSnippetIds(snippetIds: List<String>) {
        ids = snippetIds
    }
}
