/*
 * Bundles the changes to apply to the cart in two parallel forms, CartActionItem lists and
 * CartItemUiData lists under the v2 keys, plus a single Product to add. Every field is optional,
 * so code reading it must handle null for any key the JSON leaves out.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import java.io.Serializable

/**
 * The notify flag is read from either should_notify_item_count_modified or should_reload_cart.
 * Java serialization of an instance succeeds only if every list element and the Product are
 * Serializable too.
 */
data class CartDBPayloadData(
        @Expose @SerializedName("add_items") val addItems: List<CartActionItem>? = null,
        @Expose @SerializedName("delete_items") val deleteItems: List<CartActionItem>? = null,
        @Expose @SerializedName("update_items") val updateItems: List<CartActionItem>? = null,
        @Expose @SerializedName("add_item") val addItem: Product? = null,
        @Expose @SerializedName("add_items_v2") val addItemsV2: List<CartItemUiData>? = null,
        @Expose @SerializedName("delete_items_v2") val deleteItemsV2: List<CartItemUiData>? = null,
        @Expose @SerializedName("update_items_v2") val updateItemsV2: List<CartItemUiData>? = null,
        @Expose
        @SerializedName(
                value = "should_notify_item_count_modified",
                alternate = ["should_reload_cart"]
        )
        val shouldNotifyItemCountModified: Boolean? = null
) : Serializable
