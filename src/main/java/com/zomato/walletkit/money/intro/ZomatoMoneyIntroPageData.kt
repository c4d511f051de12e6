/*
 * Gson model of the intro page response: status and message, an optional header with navigation
 * data and a header snippet, a list of snippet results, a footer button and a native action.
 */
package com.zomato.walletkit.money.intro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Only status and message have no default, so Kotlin callers must supply both; every field is
 * nullable and is mapped from its snake_case key.
 */
data class ZomatoMoneyIntroPageData(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("footer")
    val footer: FooterData? = null,
    @Expose
    @SerializedName("native_action")
    val nativeActionData: NativeActionData? = null
) : BaseTrackingData() {

    /**
     * Both parts are optional, so a header may carry navigation data, a snippet, both or neither.
     */
    data class HeaderData(
        @Expose
        @SerializedName("navigation_header_data")
        val navigationHeaderData: NavigationHeaderData? = null,
        @Expose
        @SerializedName("header_snippet")
        val headerSnippet: SnippetResponseData? = null
    ) : Serializable

    data class FooterData(
        @Expose
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
