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
}
