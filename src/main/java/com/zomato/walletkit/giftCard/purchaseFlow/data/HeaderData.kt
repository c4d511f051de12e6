package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Header of the gift card landing page: the navigation bar (title and right buttons) and an
 * optional snippet shown in the collapsing header above the list.
 */
data class HeaderData(
    @Expose
    @SerializedName("navigation_header_data")
    val navigationHeaderData: NavigationHeaderData? = null,
    @Expose
    @SerializedName("header_snippet")
    val headerSnippet: SnippetResponseData? = null
) : Serializable
