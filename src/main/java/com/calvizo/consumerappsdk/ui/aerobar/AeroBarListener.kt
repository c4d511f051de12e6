/*
 * Receives aero bar body and call-to-action clicks; data may be null.
 */
package com.calvizo.consumerappsdk.ui.aerobar

interface AeroBarListener {
    fun onAeroBarClicked(data: AeroBarData?)
    fun onAeroBarCtaClicked(data: AeroBarData?)
}
