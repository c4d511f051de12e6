/*
 * A shared stock of prebuilt type 14 cards plus the next index to hand out.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

object CarouselPool {
    @JvmField
    var poolIndex: Int = 0
    @JvmField
    val pool = ArrayList<ZV2ResCardCarouselType14>()
}
