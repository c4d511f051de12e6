/*
 * Holds one greeting card option as read from JSON; all four fields are nullable and none has a
 * default, so each must be passed when built in code.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class GiftGreetingCardData(
    @Expose @SerializedName("identifier") val identifier: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("image") val image: ImageData?,
) : Serializable
