package com.zomato.ui.lib.organisms.galleryView

/**
 * A page of a gallery that wants to know when the user starts dragging the gallery (for example
 * to pause a video or hide an overlay while pages move).
 */
interface GalleryDragListenerView {
    fun onRvDraggingStarted()
}

/** A [GalleryDragListenerView] under the name the gallery uses when it tells its pages. */
typealias RvDraggingStartedListener = GalleryDragListenerView
