package com.zomato.ui.atomiclib.utils.video.toro

/**
 * Maps the play order (adapter position) of an item to the key under which a [Container] keeps its
 * playback info, so that the info follows the item when the list changes.
 */
interface CacheManager {

    /** The key for the item at [order], or null to keep nothing for it. */
    fun getKeyForOrder(order: Int): Any?

    /** The order of the item with [key], or null when it is gone. */
    fun getOrderForKey(key: Any): Int?

    companion object {
        /** Keys by order itself. */
        @JvmField
        val DEFAULT: CacheManager = object : CacheManager {
            override fun getKeyForOrder(order: Int): Any = order
            override fun getOrderForKey(key: Any): Int? = key as? Int
        }
    }
}
