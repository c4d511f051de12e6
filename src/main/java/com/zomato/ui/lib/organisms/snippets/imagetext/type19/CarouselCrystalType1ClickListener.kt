/*
 * Turns events from a type-1 crystal snippet in the carousel into calls on the owning
 * CarouselGalleryAdapter's interaction. The interaction is read fresh at each event, so a null
 * interaction makes that event do nothing. The snippet and carousel item are fixed at
 * construction. A whole-snippet click logs analytics and reports the carousel item. A rating tap
 * passes the rating and action data through. Both button callbacks forward the bottom button's
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetInteraction

class CarouselCrystalType1ClickListener(private val owner: CarouselGalleryAdapter,
                                        private val snippet: CrystalSnippetDataType1,
                                        private val item: ZCarouselGalleryRvDataItem
) : CrystalSnippetInteraction {

    /**
     * Tracking runs only when UiLibBridge has a delegate. It records the snippet stored at
     * construction, not the data argument, and the report names the carousel item instead of the
     * snippet.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        if (UiLibBridge.delegate != null)
            AnalyticsTrackingProvider().trackWithDataProvider(snippet)
        owner.interaction?.onCarouselGalleryItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {

    }

    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {
        owner.interaction?.onCarouselType9ItemRatingClicked(rating, actionData)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int) {

    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        owner.interaction?.onCarouselItemButtonClicked(data.bottomButton?.clickAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        owner.interaction?.onCarouselItemButtonClicked(data.bottomButton?.clickAction)
    }
}
