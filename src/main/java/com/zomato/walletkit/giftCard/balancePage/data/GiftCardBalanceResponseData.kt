/*
 * Carries the balance page payload: a header, a snippet list, transaction tabs read from the
 * paging_view_data key, and an optional blocker, all nullable.
 */
package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Implements Serializable so it can be written to a Bundle or Intent extra, and every non-null
 * field's type must also be serializable for that to succeed.
 */
data class GiftCardBalanceResponseData(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("paging_view_data") val transactionsData: TransactionTabsData? = null,
    @Expose @SerializedName("blocker_data") val blockerData: BlockerData? = null,
) : BaseTrackingData(), Serializable
