/*
 * Relays gallery callbacks to the owning ZV2ResCardCarouselType3, whose fields hold all the state;
 * this listener keeps none of its own. A touch or an item tap turns off scrolling on the card's
 * current carousel data, and each media request bumps the card's trackedPosition counter. An item
 * tap also schedules CarouselIndicatorRunnable in mode 1, then finds the media item at the card's
 * current index. It forwards that item's click action to the restaurant interaction and may send
 * it for tracking.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

class CarouselGalleryListener(private val carousel: ZV2ResCardCarouselType3) : CarouselGalleryView.CarouselInteraction {
    override fun onVideoCarouselPositionChange(
        itemId: String?,
        playbackEnded: Boolean,
        newPosition: Long
    ) {
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, keepAutoScrollDisabled: Boolean?) {
    }

    override fun onVideoPlaybackEnded(url: String) {
    }

    override fun onCarouselTouch() {
        // A safe call, so nothing changes while the card has no currentCarouselData.
        carousel.currentCarouselData?.enableScrolling = false
    }

    override fun incrementMediaRequestCount() {
        // A shared counter on the card, raised by exactly one per call and never lowered here.
        carousel.trackedPosition++
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Posted rather than run inline, so the card is marked pressed on a later pass of the
        // view's message queue, after this click handler returns.
        carousel.post(CarouselIndicatorRunnable(carousel, 1))
        // Turns off both the nested auto-scroll flag and the card-level enableScrolling flag, so
        // neither kind of movement stays on after a tap.
        carousel.currentCarouselData?.carouselData?.shouldAutoScroll = false
        carousel.currentCarouselData?.enableScrolling = false
        // The index comes from the card itself, not from the tapped item parameter, which this
        // method never reads.
        val currentIndex = carousel.normalisedIndexOf()
        // Stays null when there is no current data or no mediaCarousel, and the click action
        // passed below is then null too.
        val currentRvItem: MediaSnippetType1Data? = carousel.currentCarouselData?.mediaCarousel?.let { getListItemOrNull(currentIndex, it) }
        (carousel.restaurantInteraction as? RestaurantInteraction)?.onRestaurantClick(carousel.currentCarouselData, currentRvItem?.clickAction, carousel.currentCarouselData?.secondaryClickAction)
        // Tracking is skipped while UiLibBridge.delegate is unset. Otherwise a new provider is
        // made on every tap.
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider()
                .trackWithDataProvider(currentRvItem)
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, carouselData: UniversalRvData?) {

    }

    override fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, clickAction: ActionItemData?) {
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {

    }

    override fun pushTrackingEvent(eventName: String, trackingData: List<String>?) {
        // Adds no behaviour of its own and only defers to the interface's default implementation.
        super.pushTrackingEvent(eventName, trackingData)
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, carouselData: ZCarouselGalleryRvData?, source: TrackingSource?) {

    }

    override fun onVideoSoundToggled(isMuted: Boolean) {

    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {

    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {

    }
}
