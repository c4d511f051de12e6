/*
 * Adapts info rail type 8 button clicks inside a carousel gallery item into the gallery adapter's
 * item-click callback. When a UI bridge delegate is set, it first runs the shared button handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.inforail.type8.ZInfoRailType8

class CarouselGalleryInfoRailListener(
    val carouselHolder: CarouselGalleryAdapter,
    val galleryItem: ZCarouselGalleryRvDataItem
) : ZInfoRailType8.InfoRailType8Interaction {
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, postBbqConversionDeeplink: String?) {
        if (UiLibBridge.delegate != null) {
            CalvizoUiHelpers.handleButtonClick(buttonData)
        }
        // This runs whether or not the delegate exists. If the adapter has no interaction, the
        // click is dropped.
        carouselHolder.interaction?.onCarouselGalleryItemClicked(galleryItem)
    }
}
