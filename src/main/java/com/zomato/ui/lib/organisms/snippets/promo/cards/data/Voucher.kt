package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The voucher behind a promo card: whether it can be applied, and whether its details are loaded
 * separately (the card shows a shimmer until they are).
 */
data class Voucher(
    @Expose @SerializedName("is_enabled") val isEnabled: Boolean = true,
    @Expose @SerializedName("should_fetch_additional_info") val fetchAdditionalInfo: Boolean? = null,
    var isAdditionalInfoFetched: Boolean? = false,
) : Serializable {

    fun shouldFetchAdditionalInfo(): Boolean = fetchAdditionalInfo == true
}
