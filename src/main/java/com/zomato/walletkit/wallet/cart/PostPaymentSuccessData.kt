/*
 * Gson model with an optional title and subtitle, marked Serializable so it can travel inside an
 * Intent or Bundle.
 */
package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostPaymentSuccessData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null
): Serializable {}
