package com.zomato.ui.lib.organisms.snippets.helper

/**
 * A carousel page that reacts to being the page in view: the carousel calls
 * [setCurrentlyItemState] on every page when the selected position changes, with true only for
 * the selected one (e.g. to start or pause its video).
 */
interface ZCarouselChildPositionHelper {
    fun setCurrentlyItemState(isCurrentlyBeingViewed: Boolean)
}
