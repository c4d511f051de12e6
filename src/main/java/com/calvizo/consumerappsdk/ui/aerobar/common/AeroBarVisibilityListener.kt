package com.calvizo.consumerappsdk.ui.aerobar.common

/**
 * An interface for listening to AeroBar visibility events.
 */
interface AeroBarVisibilityListener {
    /**
     * Called when the AeroBar is about to be shown.
     */
    fun onAeroBarAboutToBeShown()

    /**
     * Called when the AeroBar is shown.
     */
    fun onAeroBarShown()

    /**
     * Called when the AeroBar is hidden.
     */
    fun onAeroBarHidden()
}
