package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/**
 * A restaurant card with an image carousel: the carousel's items and the page it shows, kept on
 * the data so that a rebind shows the same page.
 */
interface CarouselResCardData {
    var currentSelectedPage: Int?
    var carouselData: ZCarouselGalleryRvData?

    /**
     * Page the carousel is moving to while it scrolls; most cards do not track it.
     */
    val nextSelectedPage: Int?
        get() = null

    /**
     * Scroll state of the carousel's pager; most cards do not track it.
     */
    val pagerScrollState: Int?
        get() = null
}
