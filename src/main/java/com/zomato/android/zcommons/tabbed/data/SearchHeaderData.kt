/*
 * Models a search header payload read from JSON: snippet results, status bar and background
 * colours, optional curtain and banner data, a collapsed navigation header and a flag for rounding
 * the search bar, as a subtype of SearchSnippetHeaderData.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * items, statusBarColor and snippetList have no defaults, so every caller must pass them, even as
 * null; snippetList carries no Gson annotation, so no JSON key is mapped to it.
 */
data class SearchHeaderData(
    @Expose
    @SerializedName("results")
    val items: List<SnippetResponseData>?,
    @Expose
    @SerializedName("status_bar_color")
    val statusBarColor: ColorData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("is_status_bar_light")
    val isStatusBarLight: Boolean? = null,
    @Expose
    @SerializedName("top_banner")
    var curtainData: CurtainData? = null,
    @Expose
    @SerializedName("banner")
    var bannerData: BannerData? = null,
    @Expose
    @SerializedName("collapsed_navigation_header")
    val collapsedNavigationHeaderData : SearchCollapsedNavigationHeaderData? = null,
    @Expose
    @SerializedName("should_round_search_bar")
    val shouldRoundSearchBar: Boolean? = null,
    var snippetList: List<UniversalRvData>?
) : SearchSnippetHeaderData()
