package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * What a carousel page asks of the gallery holding it: to move on to the next page (a video that
 * has ended, for example). Returns whether the gallery scrolled.
 */
interface CarouselParentChildInteraction {
    fun onCarouselScrollRequested(): Boolean
}
