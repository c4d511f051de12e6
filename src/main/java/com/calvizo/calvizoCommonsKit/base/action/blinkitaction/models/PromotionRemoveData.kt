/*
 * Gson-mapped ActionData carrying an optional PromotionRemovePayload under the payload key, plus a
 * constant type name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.promotions.PromotionRemovePayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class PromotionRemoveData(
    @SerializedName("payload")
    @Expose
    val payload: PromotionRemovePayload? = null
) : ActionData {

    /**
     * A computed getter without a backing field, so it never appears in serialized JSON.
     */
    val type: String get() = "remove_promo_code"
}
