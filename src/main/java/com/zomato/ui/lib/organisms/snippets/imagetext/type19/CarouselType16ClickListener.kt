/*
 * Handles clicks on a type-16 image-text snippet in the carousel by logging analytics and
 * reporting the stored item to the owning adapter's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ZImageTextSnippetType16

class CarouselType16ClickListener(private val owner: CarouselGalleryAdapter,
                                  private val item: ZCarouselGalleryRvDataItem
) : ZImageTextSnippetType16.ImageTextInteraction {

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        // Analytics is skipped without a UiLibBridge delegate, but the click report below still
        // happens.
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(dataType16)
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }
}
