/*
 * Pairs an order item config with a type-1 cart item snippet payload, read from the "item_config"
 * and "data" keys.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Implements UniversalRvData and RvItemHelper so it can sit in lists built on those types, and
 * also extends BaseTrackingData.
 */
data class BaseCartItemSnippetData(
    @Expose
    @SerializedName("item_config")
    val itemConfig: BaseOrderItemData? = null,
    @Expose
    @SerializedName("data")
    val data: CartItemSnippetDataType1? = null
) : BaseTrackingData(), UniversalRvData, RvItemHelper
