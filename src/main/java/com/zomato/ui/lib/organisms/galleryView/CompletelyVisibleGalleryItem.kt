package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

/**
 * A gallery item view that passes on to its own children whether the gallery now shows it
 * completely, so that they can start or stop what plays only while fully visible.
 */
interface CompletelyVisibleGalleryItem {
    fun setCompletelyVisiblePayloadForChildren(payload: CompletelyVisiblePayload)
}
