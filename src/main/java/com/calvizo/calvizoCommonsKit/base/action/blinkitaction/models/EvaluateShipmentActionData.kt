/*
 * Carries JSON input for evaluating a shipment: a merchant id, the merchant ids to exclude, and
 * two action lists, one for the default case and one for a shipment split. Every field defaults to
 * null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class EvaluateShipmentActionData(
    @Expose
    @SerializedName("merchant_id")
    val merchantId: Int? = null,

    @Expose
    @SerializedName("excluded_merchant_ids")
    val excludedMerchantIds: List<Int>? = null,

    @Expose
    @SerializedName("default_actions")
    val defaultActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("shipment_split_actions")
    val shipmentSplitActions: List<ActionItemData>? = null
) : Serializable
