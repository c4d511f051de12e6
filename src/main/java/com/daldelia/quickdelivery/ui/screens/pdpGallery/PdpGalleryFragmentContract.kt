package com.daldelia.quickdelivery.ui.screens.pdpGallery

/**
 * Video and load state reported by a gallery fragment.
 */
interface PdpGalleryFragmentContract {
    fun isVideoPlaying(): Boolean

    fun isLoaded(): Boolean
}
