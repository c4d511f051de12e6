package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

// mode 0: speed from a GenericBottomSheet, 1: from a BaseGenericBottomSheet, else: from a Float speed with an extra scroll offset.
class GenericBottomSheetSmoothScroller(val target: Any?, context: Context?, val mode: Int) : LinearSmoothScroller(context) {
    /**
     * Only mode 2 adds the extra micro-spacing offset to the scroll distance.
     */
    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        return when (mode) {
            2 -> {
                val extraOffset = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                super.calculateDyToMakeVisible(view, snapPreference) + extraOffset
            }
            else -> super.calculateDyToMakeVisible(view, snapPreference)
        }
    }

    /**
     * Targets always settle aligned to the top of the list.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * Speed is millis-per-inch divided by density; for example 50 / 400 dpi gives 0.125 ms per
     * pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return when (mode) {
            0 -> {
                // Mode 0 uses 50 millis per inch, like a base sheet, and falls back to the baseline
                // density when metrics are missing.
                50f/(displayMetrics?.densityDpi ?: DisplayMetrics.DENSITY_DEFAULT)
            }
            1 -> {
                val sheet = target as BaseGenericBottomSheet
                sheet.millisPerInch/(displayMetrics?.densityDpi ?: sheet.defaultDensityDpi)
            }
            else -> {
                // A null speed defaults to 50; missing display metrics throw here.
                val speed = target as Float?
                (speed ?: 50.0f)/displayMetrics!!.densityDpi
            }
        }
    }
}
