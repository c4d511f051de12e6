/*
 * Callbacks notified when the aerobar is shown and when it is hidden.
 */
package com.zomato.android.zcommons.aerobar

interface AeroBarVisibilityListener {
    fun onAeroBarShown()

    fun onAeroBarHidden()
}
