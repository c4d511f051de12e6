/*
 * Holds a shared, mutable list of carousel cards and a separate counter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import java.util.ArrayList

object CarouselRegistry {
        @JvmField
        val items = ArrayList<ZV2ResCardCarouselType15>()
        @JvmField
        var count: Int = 0
}
