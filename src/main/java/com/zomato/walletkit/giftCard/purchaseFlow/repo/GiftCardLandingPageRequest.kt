/*
 * Request body for the landing-page call; Gson writes source under the key "source".
 */
package com.zomato.walletkit.giftCard.purchaseFlow.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GiftCardLandingPageRequest(
    @SerializedName("source") @Expose val source: String? = null,
) : Serializable {}
