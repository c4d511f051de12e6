/*
 * Turns type 48 image text snippet clicks inside a carousel gallery into the adapter's item-click
 * callback. When a UI bridge delegate is set, analytics are tracked first.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ZImageTextSnippetType48

class CarouselGalleryType48Listener(
    val carouselHolder: CarouselGalleryAdapter,
    val galleryItem: ZCarouselGalleryRvDataItem
) : ZImageTextSnippetType48.SnippetInteraction {
    override fun onSnippetType48Clicked(
        data: ActionItemData?,
        snippetData: ImageTextSnippetDataType48?
    ) {
        if (UiLibBridge.delegate != null) {
            // Tracks the snippetData argument, which may be null. The action data argument is not
            // used.
            AnalyticsTrackingProvider().trackWithDataProvider(snippetData)
        }
        carouselHolder.interaction?.onCarouselGalleryItemClicked(galleryItem)
    }
}
