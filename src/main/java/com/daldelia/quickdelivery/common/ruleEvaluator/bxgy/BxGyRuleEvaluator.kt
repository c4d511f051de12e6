/*
 * Applies buy-X-get-Y offers to cart items and keeps the result in a singleton cache. applyOffers
 * indexes items by product id, turns each item into one copy per unit, and groups those copies by
 * configured offer tag. It sorts each group cheapest first, then records free and MRP units on the
 * indexed item. Finally it flags campaign items and appends their product ids in priority order,
 * which getCampaignItems maps back to items. campaignProductIds grows with every call, so
 * clearCache is needed before applyOffers to avoid repeated ids.
 */
package com.daldelia.quickdelivery.common.ruleEvaluator.bxgy

import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.evaluator.BxGyConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.addToListMap
import com.daldelia.quickdelivery.common.ruleEvaluator.comparator.BxGyPriorityComparator
import com.daldelia.quickdelivery.common.ruleEvaluator.comparator.MrpPriceComparator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object BxGyRuleEvaluator {
    /**
     * Same map object as cartItemsByProductId; an item with a repeated product id replaces the
     * earlier one, and items without a product id are skipped.
     */
    val data = ConcurrentHashMap<Int, CartItemData>()
    private val cartItemsByProductId = data
    private val campaignProductIds = CopyOnWriteArrayList<Int>()
    private val appliedMultipliers = ConcurrentHashMap<String, Int>()

    fun applyOffers(itemList: List<CartItemData>, bxGyConfigMap: HashMap<String, BxGyConfig>) {
        itemList.forEach { item ->
            cartItemsByProductId[item.cartItemUiData?.productId ?: return@forEach] = item
        }
        val offerMrpItemMap = hashMapOf<String, ArrayList<CartItemData>>()
        val bxGyTags = bxGyConfigMap.keys
        itemList.forEach { item ->
            val itemCount = item.cartItemUiData?.quantity ?: 0
            // One copy per unit of quantity, so offers count units; a null quantity gives no
            // copies.
            val itemExpandedList = ArrayList<CartItemData>(itemCount)
            repeat(itemCount) {
                itemExpandedList.add(item.copy())
            }
            item.getTags().forEach {
                if (bxGyTags.contains(it)) {
                    itemExpandedList.addToListMap(it, offerMrpItemMap)
                }
            }
        }

        // Ascending MRP, then price, so the free units fall on the cheapest copies.
        offerMrpItemMap.entries.forEach { it.value.sortWith(MrpPriceComparator) }

        for ((offerTag, appliedItems) in offerMrpItemMap) {
            val appliedItemCount = appliedItems.size
            val bxGyConfig = bxGyConfigMap[offerTag]
            val buyCount = bxGyConfig?.buyCount ?: 0
            val getCount = bxGyConfig?.getCount ?: 0
            val maxMultiplier = bxGyConfig?.multiplier ?: 0

            val offerItemCounts = if (buyCount > 0 && getCount > 0 && maxMultiplier > 0) {
                // Example: buy 2 get 1 with cap 3 and 7 units gives 7 / 3 = 2 sets, so 4 at MRP
                // and 2 free; the seventh unit gets neither. A missing config or any zero count
                // skips the tag.
                var multiplier = (appliedItemCount / (buyCount + getCount)).coerceAtMost(maxMultiplier)
                buyCount * multiplier to getCount * multiplier.apply {
                    appliedMultipliers[offerTag] = this
                }
            } else null

            offerItemCounts ?: continue
            val (atMrpCount, freeCount) = offerItemCounts

            var freeItemsLeft = freeCount
            var mrpItemsLeft = atMrpCount

            appliedItems.forEach { item ->
                val productId = item.cartItemUiData?.productId ?: -1
                when {
                    freeItemsLeft > 0 -> {
                        // Counts go onto the indexed cart item, not the copy; a slot is used up
                        // only when the increment returns true.
                        val success = cartItemsByProductId[productId]?.incrementFreeItem()
                        if (success == true) freeItemsLeft--
                    }
                    mrpItemsLeft > 0 -> {
                        val success = cartItemsByProductId[productId]?.incrementMrpItem()
                        if (success == true) mrpItemsLeft--
                    }
                    else -> Unit
                }
                // Runs for every unit in the group, including units past both counts.
                cartItemsByProductId[productId]?.updateOfferTag(offerTag)
            }
        }

        itemList.mapNotNull { it.cartItemUiData?.productId }.forEach {
            // True only for a non-blank applied tag with at least one free or MRP unit.
            cartItemsByProductId[it]?.cartItemUiData?.isCampaignItem = cartItemsByProductId[it]?.cartItemUiData?.run {
                appliedTag.isNullOrBlank().not()
                        && freeItemCount + itemCountAtMrp > 0
            } == true
        }
        // Higher tag priority first, then lower MRP, then lower price.
        val prioritySortedItems = itemList.toMutableList().sortedWith(BxGyPriorityComparator(HashMap<String, BxGyConfig>().apply { putAll(bxGyConfigMap) }))
        val prioritySortedProductIds = prioritySortedItems.mapNotNull { it.cartItemUiData?.productId }
        prioritySortedProductIds.forEach {
            campaignProductIds.add(it)
        }
    }

    /**
     * Forgets the items, campaign order and applied multipliers of the last [applyOffers], so the
     * next run starts from the current cart only.
     */
    fun clearCache() {
        cartItemsByProductId.clear()
        campaignProductIds.clear()
        appliedMultipliers.clear()
    }

    fun getCampaignItems(): ArrayList<CartItemData> = campaignProductIds.mapNotNull {
        cartItemsByProductId[it]
    }.toCollection(ArrayList())
}
