/*
 * Describes a search result bottom sheet as a url, a header, a post_body string, a height ratio
 * and a page config, all nullable and Serializable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * HeightRatio is a Float? so a missing height_ratio stays null rather than zero.
 */
data class OpenSearchResultBottomsheetData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("header_data") @Expose val header: HeaderData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("height_ratio") @Expose val heightRatio: Float? = null,
    @SerializedName("page_config") @Expose val pageConfig: PageConfig? = null
) : Serializable {
    /**
     * ShouldHideHeader is a nullable Boolean, so absent, true and false are three distinct states.
     */
    data class PageConfig(
        @SerializedName("page_type") @Expose val pageType: String? = null,
        @SerializedName("should_hide_header") @Expose val shouldHideHeader: Boolean? = null
    ) : Serializable
}
