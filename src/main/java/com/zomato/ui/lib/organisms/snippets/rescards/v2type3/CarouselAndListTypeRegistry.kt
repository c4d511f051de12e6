/*
 * Singleton holding a shared mutable list of carousel-and-list cards and a count.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object CarouselAndListTypeRegistry {
    val carouselAndListTypes : ArrayList<ZV2ResCardCarouselAndListType3> = ArrayList()
        get() = field
    var count : Int = 0
}
