/*
 * Serializable holder of offer-linked cart item UI data and an optional removed-item index;
 * omitted values default to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import java.io.Serializable

data class OfferLinkedProductsUpdaterData(
    val offerLinkedProducts: List<CartItemUiData>? = null,
    val lastItemRemovedIndex: Int? = null
) : Serializable
