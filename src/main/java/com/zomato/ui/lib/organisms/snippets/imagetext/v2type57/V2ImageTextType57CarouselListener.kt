/*
 * Handles carousel gallery callbacks for the type-57 image-text snippet by acting on the
 * V2ImageTextViewHolder it is given. Most callbacks are empty, and pushTrackingEvent defers to the
 * interface default. A touch on the carousel switches off the snippet's scrolling flag. A tap
 * stops auto-scroll, picks the media item at the presenter's current page index, and passes its
 * click action to a RestaurantInteraction handler. It then fills in missing tracking data and
 * sends the item for analytics.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction

class V2ImageTextType57CarouselListener(
    val presenter: V2ImageTextViewHolder,
) : CarouselGalleryView.CarouselInteraction {
    override fun incrementMediaRequestCount() {}

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, baseData: UniversalRvData?) {}

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {}

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {}

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {}

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {}

    override fun onCarouselCloseIconClicked(clickActionData: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {}

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isVisible: Boolean?) {}

    override fun onVideoPlaybackEnded(url: String) {}

    override fun onVideoSoundToggled(on: Boolean) {}

    override fun toggleCarouselAutoScroll(actions: ActionItemData?) {}

    override fun pushTrackingEvent(event: String, additionalTagsWhichAreAlreadyAddedInEvent: List<String>?) {
        super.pushTrackingEvent(event, additionalTagsWhichAreAlreadyAddedInEvent)
    }

    override fun onVideoCarouselPositionChange(itemId: String?, isOnScreen: Boolean, position: Long) {}

    /**
     * Scrolling is only ever switched off here, and nothing in this listener turns it back on.
     */
    override fun onCarouselTouch() {
        presenter.snippetData?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Posting to the root view's queue makes stopAutoScroll run after the current touch event
        // has been handled, not during it.
        presenter.rootView.post {
            presenter.stopAutoScroll()
        }
        presenter.snippetData?.carouselData?.apply {
            shouldAutoScroll = false
        }
        presenter.snippetData?.enableScrolling = false

        // The clicked item parameter is shadowed, so the item used is the one at the presenter's
        // current page index. getListItemOrNull gives null for an index out of range or a null
        // list.
        val resNumber = presenter.getCurrentPageIndex()
        val item = getListItemOrNull(
            resNumber,
            presenter.snippetData?.mediaCarousel,
        )
        (presenter.interactionHandler as? RestaurantInteraction)?.onRestaurantClick(
            presenter.snippetData,
            item?.clickAction,
            presenter.snippetData?.secondaryClickAction,
        )
        // An item with no tracking list inherits the snippet's list. This writes to the item
        // stored in mediaCarousel, so later taps see it too.
        if (item?.trackingDataList == null) {
            item?.trackingDataList = presenter.snippetData?.trackingDataList
        }

        // Tracking runs only when a UiLibBridge delegate is registered. The delegate itself is
        // unused, and a new AnalyticsTrackingProvider is created on each tap.
        UiLibBridge.delegate?.let {
            AnalyticsTrackingProvider().trackWithDataProvider(item)
        }
    }
}
