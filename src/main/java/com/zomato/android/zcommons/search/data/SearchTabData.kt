/*
 * Gson-mapped data for one search tab that can also serve as a list item through UniversalRvData.
 * It groups the result tab id, prefetch config, tab snippet, tab config, search bar, and
 * background colour. Each entry of the right-container list is parsed by SearchBarTabConfigItem's
 * own deserializer. The ttl defaults to 0 only when the Kotlin constructor default applies, and
 * bgColor is the only field that can be reassigned.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchTabData(
        @SerializedName("results_for_tab") @Expose val resultTabId: String? = null,
        @SerializedName("prefetch_config") @Expose val prefetchConfig: ResultPreFetchConfig? = null,
        @SerializedName("tab_snippet") @Expose val tabSnippet: SnippetResponseData? = null,
        @SerializedName("ttl") @Expose val resultTtl: Long? = 0,
        @SerializedName("tab_config") @Expose val tabConfig: TabConfig? = null,
        @SerializedName("search_bar_right_container_config") @Expose val searchBarTabConfig: List<SearchBarTabConfigItem>? = null,
        @SerializedName("search_bar") @Expose val searchBarData: SearchBarData? = null,
        @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
) : Serializable, UniversalRvData
