/*
 * Holds one page of transactions from JSON: result snippets, a list of filters, their color
 * config, a has-more flag and postback parameters.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every field is a val defaulting to null, so a missing key yields null rather than an empty list,
 * and callers must handle both cases.
 */
data class ZMoneyTransactionsData(
        @Expose @SerializedName("has_more") val hasMore: Boolean? = null,
        @Expose @SerializedName("postback_params") val postbackParams: String? = null,
        @Expose @SerializedName("filters") val filtersListData: List<ZMoneyDashboardFilterData>? = null,
        @Expose @SerializedName("filters_config") val filtersConfig: ZMoneyDashboardFiltersConfig? = null,
        @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null
) : Serializable
