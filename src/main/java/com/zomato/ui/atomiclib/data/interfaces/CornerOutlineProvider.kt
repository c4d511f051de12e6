package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Item data whose card outline follows its own corner radii and which may play an overlay
 * animation over itself until the user interacts with the list it sits in; [hasInteracted] is
 * set then, so the item is redrawn without the overlay. [metadata] is the item's own server
 * metadata, passed along with its events.
 */
interface CornerOutlineProvider {
    var cornerRadiusData: CornerRadiusData?
    var overlayAnimation: AnimationData?
    val metadata: Any?
    var hasInteracted: Boolean
}
