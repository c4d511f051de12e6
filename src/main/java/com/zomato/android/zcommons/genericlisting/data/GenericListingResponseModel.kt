package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericlisting.utils.GenericListingPollingModel
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The nested "response" object of a generic listing response: its snippets, when they are not at
 * the top level, and how the page polls for updates.
 */
data class GenericListingResponseModel(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("polling_data")
    @Expose
    val pollingData: GenericListingPollingModel? = null
)
