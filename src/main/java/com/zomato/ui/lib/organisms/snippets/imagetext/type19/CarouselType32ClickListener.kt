/*
 * Handles type-32 image-text snippet events in the carousel. A whole-snippet click logs analytics
 * and reports the stored item. A bottom button click logs the button and forwards its click action
 * together with the snippet data. The bottom-right button does nothing here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Interaction

class CarouselType32ClickListener(private val owner: CarouselGalleryAdapter,
                                  private val item: ZCarouselGalleryRvDataItem
) : ImageTextSnippetType32Interaction {

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(type)
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {}

    /**
     * A null snippet passes null both as the tracked value and as the click action; the adapter's
     * interaction still receives the call.
     */
    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(type?.bottomButton)
        owner.interaction?.onCarouselGalleryItemActionButtonClicked(
                type?.bottomButton?.clickAction, type)
    }
}
