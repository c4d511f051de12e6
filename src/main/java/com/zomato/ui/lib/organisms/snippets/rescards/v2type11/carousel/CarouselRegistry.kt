/*
 * Process-wide singleton holding a shared carousel list and counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

object CarouselRegistry {
    val carouselTypes = ArrayList<ZV2ResCardCarouselType11>()

    var count: Int = 0
}
