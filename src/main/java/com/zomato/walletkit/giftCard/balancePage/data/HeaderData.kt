/*
 * Holds the page header's title and right-side buttons from header_data, and is Serializable so it
 * can travel inside GiftCardBalanceResponseData.
 */
package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons") val buttonList: ArrayList<ButtonData>? = null
): Serializable
