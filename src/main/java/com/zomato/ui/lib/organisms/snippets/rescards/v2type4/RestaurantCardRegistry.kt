package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

/**
 * Process-wide shared state. sCards keeps strong references to card views, so nothing here lets
 * them be collected on its own.
 */
object RestaurantCardRegistry {
    @JvmField
    var sCount = 0
    /**
     * JvmField exposes these as plain static fields to Java callers, with no getters.
     */
    @JvmField
    val sCards = ArrayList<ZV2RestaurantCardType4>()

    /**
     * The next pooled card (the one at [sCount]), moving the count past it; null once every pooled
     * card has been handed out, so the caller builds a new one.
     */
    fun getIfAvailable(): ZV2RestaurantCardType4? {
        val card = sCards.getOrNull(sCount) ?: return null
        sCount++
        return card
    }
}
