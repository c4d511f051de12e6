package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * Data of a carousel page that knows whether its page is the one being viewed; the gallery asks
 * it to find the page to scroll on from.
 */
interface CarouselPositionItemHelper {
    var isCurrentlyBeingViewed: Boolean
}
