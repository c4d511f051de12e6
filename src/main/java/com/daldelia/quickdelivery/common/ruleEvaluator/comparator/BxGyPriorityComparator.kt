package com.daldelia.quickdelivery.common.ruleEvaluator.comparator

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import timber.log.Timber

class BxGyPriorityComparator(private val bxGyConfigMap: HashMap<String, BxGyConfig>): Comparator<Any?> {
    override fun compare(firstObj: Any?, secondObj: Any?): Int {
        val firstItem = (firstObj as CartItemData?)
        val secondItem = (secondObj as CartItemData?)
        val secondItemPriority = getTagPriority(secondItem?.cartItemUiData)
        val firstItemPriority = getTagPriority(firstItem?.cartItemUiData)

        // A missing first value gives a zero difference; a missing second value counts as 0.0
        val secondItemMrpValue = secondItem?.cartItemUiData?.mrp ?: 0.0
        val firstItemMrpValue = firstItem?.cartItemUiData?.mrp
        val secondItemPriceValue = secondItem?.cartItemUiData?.price ?: 0.0
        val firstItemPriceValue = firstItem?.cartItemUiData?.price

        val priorityDiff = secondItemPriority.minus(firstItemPriority)
        val priceDiff = firstItemPriceValue?.minus(secondItemPriceValue) ?: 0.0
        val mrpDiff = firstItemMrpValue?.minus(secondItemMrpValue) ?: 0.0

        return when {
            // Equal items return 0 before any other check.
            firstItem == secondItem -> 0
            // A positive difference means the second item has the higher priority, so the first
            // sorts after it.
            priorityDiff > 0 -> 1 // Highest priority should go first in the list
            priorityDiff < 0 -> -1
            mrpDiff > 0 -> 1 // Lowest cost price should go first in the list
            mrpDiff < 0 -> -1
            priceDiff > 0 -> 1 // Lowest selling price should go first in the list
            priceDiff < 0 -> -1
            else -> (0).apply {
                Timber.d("FIRST ITEM=$firstItem SECOND ITEM=$secondItem bxGyConfigMap=$bxGyConfigMap")
            }
        }
    }

    private fun getTagPriority(item: CartItemUiData?): Int {
        // Untagged or non-campaign items get priority 0, as do tags missing from the config.
        return if (item?.appliedTag.isNullOrBlank() || !item!!.isCampaignItem) {
            0
        } else {
            item.appliedTag?.let { bxGyConfigMap[it]?.priority } ?: 0
        }
    }
}
