/*
 * Gson model for one tabular row. The title comes from "title" and the subtitle from "subtitle1",
 * and both are optional with a null default.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TabularSnippetType1Item(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitleData: TextData? = null
) : Serializable {
    /**
     * Labels fields by property name rather than by JSON key.
     */
    override fun toString(): String {
        return "TabularSnippetType1Item(titleData=${titleData}, subtitleData=${subtitleData})"
    }
}
