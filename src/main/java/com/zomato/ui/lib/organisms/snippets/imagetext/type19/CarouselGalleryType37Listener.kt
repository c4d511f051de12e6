/*
 * Routes the interactions of a type 37 image text snippet shown in a carousel gallery to the
 * owning adapter's interaction. Body clicks report the whole gallery item, while bottom and right
 * button clicks report an action plus snippet data. When the timer ends, a flag is written on the
 * snippet data before the carousel is asked to toggle auto scroll.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ZImageTextSnippetType37

class CarouselGalleryType37Listener(
    val snippetData: ImageTextSnippetDataType37,
    val carouselHolder: CarouselGalleryAdapter,
    val galleryItem: ZCarouselGalleryRvDataItem
) : ZImageTextSnippetType37.Interaction {
    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        if (UiLibBridge.delegate != null) {
            // Tracks the snippetData given at construction, not the data argument, and is skipped
            // when no delegate is set.
            AnalyticsTrackingProvider().trackWithDataProvider(snippetData)
        }
        carouselHolder.interaction?.onCarouselGalleryItemClicked(galleryItem)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        // Uses the snippet's own clickAction as the reported action.
        carouselHolder.interaction?.onCarouselGalleryItemActionButtonClicked(
            data.clickAction,
            data
        )
    }

    override fun onSnippetType37RightButtonClicked(
        buttonData: ActionItemData?,
        topData: ImageTextSnippetDataType37?
    ) {
        carouselHolder.interaction?.onCarouselGalleryItemActionButtonClicked(buttonData, topData)
    }

    override fun onSnippetType37TimerEnd(buttonData: ActionItemData?) {
        // The flag is stored on the shared data object, so the ended state outlives this listener.
        snippetData.hasTimerEnded = true
        carouselHolder.interaction?.toggleCarouselAutoScroll(buttonData)
    }

    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // Do nothing
    }
}
