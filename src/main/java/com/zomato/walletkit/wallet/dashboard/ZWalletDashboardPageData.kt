/*
 * Models the wallet dashboard response that Gson parses. It holds a status and a message, an
 * optional navigation header, the snippet results to render, and an action to run when the page
 * loads.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Only status and message have no defaults, so Kotlin callers must pass them. Any key missing from
 * the JSON leaves its field null.
 */
data class ZWalletDashboardPageData(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("navigation_header")
    val header: HeaderData? = null,
    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("page_load_action")
    val pageLoadAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
