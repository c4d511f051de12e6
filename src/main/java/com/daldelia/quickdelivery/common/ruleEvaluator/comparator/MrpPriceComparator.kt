package com.daldelia.quickdelivery.common.ruleEvaluator.comparator

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData

object MrpPriceComparator : Comparator<Any?> {
    override fun compare(firstObj: Any?, secondObj: Any?): Int {
        val firstItem = firstObj as CartItemData?
        val secondItem = secondObj as CartItemData?
        // A missing first value gives a zero difference; a missing second value counts as 0.0
        val secondItemMrpValue = secondItem?.cartItemUiData?.mrp ?: 0.0
        val firstItemMrpValue = firstItem?.cartItemUiData?.mrp
        val secondItemPriceValue = secondItem?.cartItemUiData?.price ?: 0.0
        val firstItemPriceValue = firstItem?.cartItemUiData?.price

        // A missing first value gives 0 here, so the pair falls through to the next check.
        val priceDiff = firstItemPriceValue?.minus(secondItemPriceValue) ?: 0.0
        val mrpDiff = firstItemMrpValue?.minus(secondItemMrpValue) ?: 0.0

        // MRP ascending, then selling price ascending; equal values return 0, so a stable sort
        // keeps their order.
        return when {
            mrpDiff > 0 -> 1 // Lowest cost price should go first in the list
            mrpDiff < 0 -> -1
            priceDiff > 0 -> 1 // Lowest selling price should go first in the list
            priceDiff < 0 -> -1
            else -> 0
        }
    }
}
