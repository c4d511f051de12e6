/*
 * Carries an optional list of cart items and a source tag for a quantity update; animation
 * defaults to true and bundle update to false.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import java.io.Serializable

data class ItemsQuantityUpdaterData(
    val data: List<CartItemData>? = null,
    val source: String? = null,
    val shouldAnimate: Boolean? = true,
    val isBundleUpdate: Boolean = false
) : Serializable
