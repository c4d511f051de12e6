package com.calvizo.calvizoCommonsKit.utils.promotions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Payload for promotion application actions
 * 
 * @property identifier Unique identifier for the promotion
 * @property sdkData Data to be passed to the SDK
 * @property promoCode Promotion code to be applied
 * @property successActions Actions to be executed on successful application
 * @property onPendingActions Actions to be executed when application is pending
 * @property failureActions Actions to be executed on failure
 */
data class PromotionApplyPayload(
    @Expose
    @SerializedName("identifier")
    var identifier: String? = null,
    @Expose
    @SerializedName("sdk_data")
    val sdkData: String? = null,
    @Expose
    @SerializedName("promo_code")
    var promoCode: String? = null,
    @Expose
    @SerializedName("success_actions")
    val successActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("on_pending_actions")
    val onPendingActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("failure_actions")
    val failureActions: List<ActionItemData>? = null
) : Serializable
