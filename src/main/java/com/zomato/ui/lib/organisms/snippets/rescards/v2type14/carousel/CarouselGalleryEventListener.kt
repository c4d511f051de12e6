/*
 * Routes gallery interactions from a type 14 carousel card back to that card. Only an item click
 * and a touch do any work, and every other callback is empty or falls back to the interface
 * default. An item click posts a snippet action runnable on the card and switches off auto scroll
 * and scrolling in the card's data. It then picks the media entry at the card's normalised index
 * for tracking and hands over to the card's restaurant click handling. All state is shared by
 * changing carousel.cardData in place.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem

class CarouselGalleryEventListener(private val carousel: ZV2ResCardCarouselType14) :
    CarouselGalleryView.CarouselInteraction {

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: UniversalRvData?) {}

    override fun onCarouselType9ItemRatingClicked(i: Int, data: ActionItemData?) {}

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {}
    override fun pushTrackingEvent(key: String, data: List<String>?) {
        super.pushTrackingEvent(key, data)
    }
    override fun updateCarousalGalleryCurrentItemId(id: String?, shouldAutoScroll: Boolean?) {}

    /**
     * The work runs in a fixed order: post the runnable, clear the flags, track the clicked media,
     * then handle the restaurant click.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        carousel.post(SnippetActionRunnable(carousel, 24))
        // Clearing both flags stops the card's auto scroll and manual scrolling after a tap. When
        // cardData is null, the ?. chain skips both writes.
        carousel.cardData?.carouselData?.shouldAutoScroll = false
        carousel.cardData?.enableScrolling = false
        // The tracked entry is chosen by the card's normalised index, not by the item passed in,
        // so it comes from mediaCarousel.
        val index = carousel.getNormalisedCurrentIndex()
        val clickedItem = getListItemOrNull(index, carousel.cardData?.mediaCarousel)
        // Tracking only runs once the UI library has been initialised with a delegate
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(clickedItem)
        }
        // The restaurant click is handled whether or not tracking ran above.
        carousel.handleRestaurantClick(true)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {}

    override fun onVideoSoundToggled(toggled: Boolean) {}

    override fun onVideoCarouselPositionChange(
        timeInMillis: String?,
        isInPipMode: Boolean,
        viewId: Long
    ) {
    }

    override fun onVideoPlaybackEnded(url: String) {}

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {}

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {}

    override fun incrementMediaRequestCount() {}

    /**
     * A touch clears only the scrolling flag and leaves the carouselData auto scroll flag as it
     * is.
     */
    override fun onCarouselTouch() {
        carousel.cardData?.enableScrolling = false
    }
}
