/*
 * Wraps the footer button parsed from the "button" key; Java serialization of this object succeeds
 * only if that ButtonData is serializable too.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class FooterData (
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
): Serializable
