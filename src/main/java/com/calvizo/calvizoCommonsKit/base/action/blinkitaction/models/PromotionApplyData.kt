/*
 * Gson-mapped ActionData for applying a promotion, with an optional payload, an optional subtype
 * enum and a constant type name.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.promotions.PromotionApplyActionType
import com.calvizo.calvizoCommonsKit.utils.promotions.PromotionApplyPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

class PromotionApplyData(
    @SerializedName("payload")
    @Expose
    val payload: PromotionApplyPayload? = null,
    @SerializedName("subtype")
    @Expose
    val subtype: PromotionApplyActionType? = null
) : ActionData {

    /**
     * A getter with no backing field, so Gson neither reads nor writes it; every call returns the
     * same string whatever the payload or subtype.
     */
    val type: String get() = "apply_promo_code"
}
