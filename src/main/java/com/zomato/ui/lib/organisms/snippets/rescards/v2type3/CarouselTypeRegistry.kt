package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

/**
 * Singleton holding a shared mutable list of carousel cards and a count.
 */
object CarouselTypeRegistry {
    val carouselTypes : ArrayList<ZV2ResCardCarouselType3> = ArrayList()
        get() = field
    var count : Int = 0
}
