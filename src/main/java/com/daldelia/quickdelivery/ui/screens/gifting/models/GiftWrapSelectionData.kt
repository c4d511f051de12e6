/*
 * Gson-mapped gift wrap choice for a product and merchant. It keeps selected and unselected
 * metadata as raw strings and parses them into maps only when asked.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.base.cart.parseMetaMap
import java.io.Serializable

data class GiftWrapSelectionData(
    @SerializedName("product_id")
    @Expose
    val productId: Int? = null,
    @SerializedName("merchant_id")
    @Expose
    val merchantId: Int? = null,
    @SerializedName("selected_item_meta")
    @Expose
    val selectedItemMeta: String? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("quantity")
    @Expose
    val quantity: Int? = 0,
    @SerializedName("unselected_item_meta")
    @Expose
    val unselectedItemMeta: String? = null
) : Serializable {
    /**
     * Parses again on every call; nothing is cached.
     */
    fun getSelectedMeta(): HashMap<String, Any?>? {
        return selectedItemMeta.parseMetaMap()
    }

    fun getUnSelectedMeta(): HashMap<String, Any?>? {
        return unselectedItemMeta.parseMetaMap()
    }
}
