/*
 * Handles type-31 image-text clicks that arrive through ViewRendererListener, logging analytics
 * and reporting the stored carousel item to the adapter's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererListener

class CarouselType31ClickListener(private val owner: CarouselGalleryAdapter,
                                  private val item: ZCarouselGalleryRvDataItem
) : ViewRendererListener {

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        // The possibly null snippet data is tracked as given, only when a delegate exists.
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(type)
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }
}
