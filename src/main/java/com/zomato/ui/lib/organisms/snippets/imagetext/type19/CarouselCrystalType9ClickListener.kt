/*
 * Routes events from a type-9 crystal snippet in the carousel to the owning adapter's interaction,
 * which may be null. The snippet and carousel item are fixed at construction. Snippet clicks
 * report the item, button clicks forward their action data, and rating taps pass the rating along
 * with its action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9Interaction

class CarouselCrystalType9ClickListener(private val snippet: CrystalSnippetDataType9,
                                        private val owner: CarouselGalleryAdapter,
                                        private val item: ZCarouselGalleryRvDataItem
) : CrystalSnippetType9Interaction {

    /**
     * The incoming action data is dropped. Analytics, logged only when UiLibBridge has a delegate,
     * uses the stored snippet, and the click is reported against the stored carousel item.
     */
    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?) {
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(snippet)
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        owner.interaction?.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?) {
        owner.interaction?.onCarouselType9ItemRatingClicked(rating, actionItemData)
    }
}
