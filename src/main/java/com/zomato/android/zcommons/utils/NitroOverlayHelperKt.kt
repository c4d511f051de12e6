/*
 * Builds a NitroOverlayData whose offsets, span count and no-content data depend on which divider
 * flag is set.
 */
package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData

fun createOverlay(
    showPrimaryDivider: Boolean = false,
    showSecondaryDivider: Boolean = false
): NitroOverlayData =
    NitroOverlayData().apply {
        // The first true branch wins, so showPrimaryDivider overrides the secondary flag. With
        // both flags false, the defaults stay.
        when {
            showPrimaryDivider -> {
                horizontalOffset = 2
                verticalOffset = 1
                spanCount = 1
            }
            showSecondaryDivider -> {
                horizontalOffset = 1
                spanCount = 1
                noContentViewData = NoContentViewData(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
            }
        }
    }
