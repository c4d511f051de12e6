/*
 * Describes one item by item id and store id, with an optional overlay and a cart item used as its
 * customisation preselection, all read from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * itemId is the only var field, so it can change after parsing; unlike its overlay type, this
 * class does not implement Serializable.
 */
data class CSAOItemData(
    @Expose
    @SerializedName("item_id")
    var itemId: String? = null,
    @Expose
    @SerializedName("store_id")
    val storeId: Int? = null,
    @Expose
    @SerializedName("overlay_data")
    val overlayData: CSAOOverlayData? = null,
    @Expose
    @SerializedName("customisation_preselection")
    val customisationPreselection: CartItemData? = null
): UniversalRvData, RvItemHelper
