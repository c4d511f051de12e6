/*
 * Carries the pricing for a print order: a price map keyed by string, totals for price and copy
 * count, a title, and click actions.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable

/**
 * clickAction and secondaryClickActions override members of AccessibleItem and
 * SecondaryActionsProvider, so one instance can be passed where either interface is expected. All
 * six properties default to null.
 */
data class PriceConfig(
    @SerializedName("price_map")
    @Expose
    val priceMap : Map<String, Int>? = null,
    @SerializedName("total_price")
    @Expose
    val totalPrice : Int? = null,
    @SerializedName("total_copy_count")
    @Expose
    val totalCopyCount : Int? = null,
    @SerializedName("price_title")
    @Expose
    val priceTitle : TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : Serializable, AccessibleItem, SecondaryActionsProvider
