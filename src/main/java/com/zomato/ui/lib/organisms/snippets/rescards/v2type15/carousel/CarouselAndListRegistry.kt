/*
 * Holds a shared, mutable list of carousel-and-list cards and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import java.util.ArrayList

object CarouselAndListRegistry {
        @JvmField
        val items = ArrayList<ZV2ResCardCarouselAndListType15>()
        @JvmField
        var count: Int = 0
}
