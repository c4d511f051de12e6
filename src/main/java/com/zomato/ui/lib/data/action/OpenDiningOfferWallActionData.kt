/*
 * Gson-mapped action holding an optional raw post_body string, with a fixed request code kept in
 * its companion object.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenDiningOfferWallActionData(
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData {
    companion object {
        /**
         * Being const, this value is inlined wherever it is referenced.
         */
        const val DINING_OFFERWALL_REQUEST_CODE: Int = 8768
    }
}
