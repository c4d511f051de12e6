/*
 * Pairs a tab's type string with a payload whose class depends on that type. JsonAdapter sends all
 * Gson parsing through TabSnippetDataJsonDeserializer, which fills data.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(TabSnippetDataJsonDeserializer::class)
data class TabSnippetItemTabData(
    @SerializedName(TYPE)
    @Expose
    val tabDataType: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE = "type"
        const val TYPE_SEARCH_TAB_DATA = "search_tab_info"
    }
}
