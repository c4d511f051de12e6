/*
 * Serializable holder of scroll and animation state for stacked layouts. Each flag is a nullable
 * Boolean, so null ("not set yet") stays distinct from false. The position starts at 0.
 */
package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import java.io.Serializable

data class BaseGalleryLayoutTypeStackedHelperData(
    var completelyVisiblePayload: CompletelyVisiblePayload? = null,
    var isScrolling: Boolean? = null,
    var isPagerAnimationComplete: Boolean? = null,
    var isPaddingIncreased: Boolean? = null,
    var isAlreadyStackLayout: Boolean? = null,
    var isAnimatedData: Boolean? = null,
    var currentPosition: Int = 0
) : Serializable
