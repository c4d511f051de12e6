package com.daldelia.quickdelivery.ui.screens.pdpGallery

/**
 * Zoom and page state reported by a gallery fragment, which the gallery activity reads to decide
 * whether a swipe closes the gallery.
 */
interface PdpGalleryFragmentContract {
    fun isImageZoomed(): Boolean

    fun isCurrentPageWebView(): Boolean
}
