/*
 * Holds the mutable settings for an overlay: its type, size, progress bar size, background,
 * shimmer look, and the no-content view data with two refresh listeners. Assigning ncvType
 * replaces ncvData with a new NoContentViewData built from the new type and the current
 * overlaySizeType.
 */
package com.calvizo.consumerappsdk.ui.nitroerroroverlay.models

import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.nocontentview.models.NoContentViewData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

data class NitroOverlayData(
    var overlayType: Int = 0,
    var overlaySizeType: Int = 2,
    var progressBarSizeType: Int = 0,
    var ncvData: NoContentViewData = NoContentViewData(-1),
    var ncvSolidButtonRefreshClickListener: RefreshClickListener? = null,
    var ncvTextButtonRefreshClickListener: RefreshClickListener? = null,
    var backgroundColor: Int = ResourceUtils.getColor2(R.color.white),
    var shimmerLayoutID: Int = 0,
    var shimmerPhrasesResourceId: Int = 0,
    val shimmerPhrasesArray: List<String>? = null,
    val shimmerColor: Int = 0,
    val shimmerChildViewColor: Int = 0,
    val forceStopShimmer: Boolean = true

) {
    // Changing the type rebuilds the no-content data with the current overlay size
    var ncvType: Int = ncvData.ncvType
        set(value) {
            field = value
            // overlaySizeType is read at the moment of assignment, so set the size before the
            // type; any title, image or button already in the old ncvData is dropped.
            ncvData = NoContentViewData(ncvType = value, overlaySizeType = overlaySizeType)
        }
}
