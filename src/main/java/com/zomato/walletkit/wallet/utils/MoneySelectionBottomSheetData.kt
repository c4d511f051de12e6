/*
 * Gson model for the money-selection bottom sheet action; every field is nullable, so a missing
 * JSON key simply leaves that field null.
 */
package com.zomato.walletkit.wallet.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class MoneySelectionBottomSheetData(
    @Expose
    @SerializedName("postback_params")
    var postbackParams: String? = null,

    @Expose
    @SerializedName("post_body")
    var postBody: String? = null,

    @Expose
    @SerializedName("show_full_loader")
    var showFullLoader: Boolean? = null,
) : ActionData
