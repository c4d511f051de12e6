package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import java.io.Serializable

/**
 * Item config of a cart row ("item_config" of [BaseCartItemSnippetData]). The client reads none of
 * its keys; it is kept so the row carries its config along with its display data.
 */
open class BaseOrderItemData : Serializable
