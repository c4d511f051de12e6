/*
 * Decides whether a wide-screen feature is on. It requires the bridge's experiment flag to be true
 * and the screen to be wider than 450 dp.
 */
package com.zomato.ui.atomiclib.utils

import android.content.res.Resources
import com.zomato.ui.atomiclib.init.AtomicLibInit

object DeviceScreenUtils {

    const val minThresholdDp = 450
    var screenWidthDp: Float = Float.MAX_VALUE
        private set
    fun isFeatureEnabled(): Boolean {
        val xdpi = Resources.getSystem().displayMetrics.xdpi
        val widthPx = screenWidthPx().toFloat()
        // Uses xdpi, not density: 1080 px at xdpi 320 gives 540 dp. screenWidthDp stays at
        // Float.MAX_VALUE until this runs for the first time.
        screenWidthDp = widthPx / (xdpi / 160)

        return (AtomicLibInit.bridge?.isExperimentEnabled() == true && minThresholdDp < screenWidthDp)
    }

    /** The screen's width in pixels. */
    private fun screenWidthPx(): Int = Resources.getSystem().displayMetrics.widthPixels
}
