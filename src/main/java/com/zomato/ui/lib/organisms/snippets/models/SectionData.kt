/*
 * Gives one section of a row a width ratio and the snippet it contains, as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * sectionWidthRatio is a var, so it can be reassigned after parsing. Either field may be null.
 */
data class SectionData(
    @SerializedName("section_width_ratio")
    @Expose
    var sectionWidthRatio: Float? = null,

    @SerializedName("item")
    @Expose
    val snippetResponseData: SnippetResponseData? = null
) : Serializable, UniversalRvData
