/*
 * Wraps one cart line (its CartItemUiData plus the time it was added) and derives its pricing by
 * splitting units into free, MRP-priced and paid ones, where paid is whatever remains. The
 * increment methods move one paid unit into the free or MRP count by changing the held
 * CartItemUiData in place. The totals and savings read those counts, so they reflect each earlier
 * increment.
 */
package com.calvizo.calvizoCommonsKit.cart.models

import com.calvizo.base.utility.extensions.NumberUtils
import java.io.Serializable

data class CartItemData(
    val cartItemUiData: CartItemUiData? = null,
    val addTimestamp: String? = null
) : Serializable {

    // Quantity charged at the regular price, i.e. without free and MRP-priced items.
    fun getPaidQuantity(): Int =
        (((cartItemUiData?.quantity ?: 0) -
                (cartItemUiData?.freeItemCount ?: 0))
                - (cartItemUiData?.itemCountAtMrp ?: 0))

    fun getItemQuantity(): Int = cartItemUiData?.quantity ?: 0

    /**
     * Each free unit saves its full MRP. When mrp is null the saving is 0.0, even if free units
     * exist.
     */
    fun getSavingsFromFreeItems(): Double {
        val item = cartItemUiData
        val itemPrice = item?.mrp
        return if (item != null && itemPrice != null) {
            itemPrice * item.freeItemCount
        } else {
            0.0
        }
    }

    /**
     * The tags are the meta map's keys, and its values are ignored.
     */
    fun getTags(): List<String> = cartItemUiData?.meta?.keys?.toList() ?: emptyList()

    /**
     * Paid units are charged at price and MRP units at mrp, each plus the first customisation's
     * options (option price or mrp times unit, with unit defaulting to 1). Free units add nothing.
     * For example, with price 80, mrp 100, quantity 5, one free and two at MRP, and no
     * customisations, the total is 80*2 + 100*2 = 360.
     */
    fun getTotalNormalPrice(): Double {
        val item = cartItemUiData
        val mrpItemsTotal = if (item != null) {
            val customisationMrp = item.attributes?.customisations?.firstOrNull()?.options?.sumOf {
                NumberUtils.orZero(it.mrp) * (it.unit ?: 1)
            }
            ((item.mrp ?: 0.0) + NumberUtils.orZero(customisationMrp)) * item.itemCountAtMrp
        } else {
            0.0
        }
        val customisationPrice = item?.attributes?.customisations?.firstOrNull()?.options?.sumOf {
            NumberUtils.orZero(it.price) * (it.unit ?: 1)
        }
        return ((item?.price ?: 0.0) + NumberUtils.orZero(customisationPrice)) * getPaidQuantity() + mrpItemsTotal
    }

    fun getUnAvailableQuantities(): Int {
        return cartItemUiData?.unavailableQuantity ?: 0
    }

    /**
     * Refuses once no paid unit remains, and returns whether a unit was moved.
     */
    fun incrementFreeItem(): Boolean {
        val item = cartItemUiData
        return if (item == null || getPaidQuantity() <= 0) {
            false
        } else {
            item.freeItemCount += 1
            true
        }
    }

    fun incrementMrpItem(): Boolean {
        val item = cartItemUiData
        return if (item == null || getPaidQuantity() <= 0) {
            false
        } else {
            item.itemCountAtMrp += 1
            true
        }
    }

    /**
     * True only when the line has units and some of them are reported unavailable.
     */
    fun isPartiallyUnavailable(): Boolean {
        return getItemQuantity() > 0 && getUnAvailableQuantities() > 0
    }

    /**
     * Does nothing when cartItemUiData is null.
     */
    fun updateOfferTag(tag: String) {
        cartItemUiData?.appliedTag = tag
    }
}
