/*
 * Keeps gifting state as maps from item id to raw meta and picks out the ids whose meta marks a
 * gift. An entry qualifies only if its value is a String that parses to a map whose is_gift_item
 * equals true.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.utils

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.daldelia.quickdelivery.base.cart.parseMetaMap

class GiftingUtils {
    var isEnabled=false
    var cartItem: CartItemUiData? = null
    var count = 0
    val selectedItemsMeta = HashMap<Int, Any?>()
    val initialItemsMeta = HashMap<Int, Any?>()
    val clearedItemsMeta = HashMap<Int, Any?>()


    /**
     * For example, {4: meta with is_gift_item true, 9: null} gives [4]. The list follows HashMap
     * iteration order, which is unspecified.
     */
    fun getGiftItemIds(itemsMap: HashMap<Int, Any?>): List<Int> {
        return itemsMap.entries.filter {
            isGiftItem(it.key,itemsMap)
        }.associate {
            Pair(it.key,it.value)
        }.keys.toList()
    }

    // An item counts as a gift when its meta string carries is_gift_item = true
    fun isGiftItem(itemId:Int,itemsMap: HashMap<Int, Any?>):Boolean{
        val metaString=itemsMap.filterKeys {
            it==itemId
        }[itemId]
        metaString?.let {
            (it as? String)?.parseMetaMap()?.let {
                return it["is_gift_item"]==true
            }
        }
        return false
    }

}
