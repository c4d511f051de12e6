/*
 * Holds one page of a dashboard category as Gson reads it from JSON: result snippets, one filter,
 * a has-more flag and postback parameters.
 */
package com.zomato.walletkit.wallet.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every field is a nullable var that defaults to null, so a missing JSON key leaves it null, and
 * results is a MutableList that can be changed in place.
 */
data class ZMoneyDashboardCategoryData(
        @Expose @SerializedName("has_more") var hasMore: Boolean? = null,
        @Expose @SerializedName("filter_data") var filterData: ZMoneyDashboardFilterData? = null,
        @Expose @SerializedName("postback_params") var postbackParams: String? = null,
        @Expose @SerializedName("results") var results: MutableList<SnippetResponseData>? = null
) : Serializable
