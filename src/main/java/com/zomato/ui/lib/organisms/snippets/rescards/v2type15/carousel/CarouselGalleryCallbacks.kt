/*
 * Reacts to gallery events for one carousel-and-list card, leaving most callbacks as no-ops. The
 * item click posts a snippet action on the card, turns off auto-scroll and scrolling in the card's
 * data, sends the media item at the card's current index to the tracker, and then reports a
 * restaurant click. A touch only turns off scrolling, and each media request adds one to the
 * card's pending action counter, so state changes land on the card and its data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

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
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

internal class CarouselGalleryCallbacks(val carouselAndList: ZV2ResCardCarouselAndListType15) :
    CarouselGalleryView.CarouselInteraction {
    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        sourceId: String,
        clickedView: View?
    ) {
        // nothing to do
    }

    override fun updateCarousalGalleryCurrentItemId(carouselId: String?, manualScroll: Boolean?) {
    }

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = Unit

    override fun onVideoCarouselPositionChange(url: String?, isFullScreen: Boolean, position: Long) {
        // nothing to do
    }

    /**
     * Only the event name is validated here; no event is sent.
     */
    override fun pushTrackingEvent(eventName: String, attributes: List<String>?) {
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateEventName(eventName)
    }

    /**
     * Order of steps: post the action, stop movement, read the current media item, track it, then
     * notify the click.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        carouselAndList.post(SnippetActionRunnable(carouselAndList, 25))
        // Both flags are written to the card's data object, so they stay false after this click
        // until something sets them again.
        carouselAndList.carouselAndListData?.carouselData?.shouldAutoScroll = false
        carouselAndList.carouselAndListData?.enableScrolling = false

        // If the card has no data or no media list, trackingData stays null.
        val position = carouselAndList.normalisedCurrentIndex
        val trackingData: MediaSnippetType1Data? = carouselAndList.carouselAndListData?.run {
            mediaCarousel?.let { getListItemOrNull(position, it) }
        }

        // Hand the clicked media item to the tracker once the UI library has a delegate
        if (UiLibBridge.delegate != null) {
            // This runs even when trackingData is null, so the tracker can get a null item.
            AnalyticsTrackingProvider().trackWithDataProvider(trackingData)
        }

        // Passes true to notifyRestaurantClick on every gallery item click.
        carouselAndList.notifyRestaurantClick(true)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    /**
     * A touch clears enableScrolling but leaves carouselData.shouldAutoScroll as it is, unlike an
     * item click.
     */
    override fun onCarouselTouch() {
        carouselAndList.carouselAndListData?.enableScrolling = false
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {
        // no implementation needed
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
        // no implementation needed
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        // no implementation needed
    }

    override fun incrementMediaRequestCount() {
        // Each call adds one, and nothing in this class lowers the count.
        carouselAndList.pendingSnippetAction++
    }

    override fun onVideoSoundToggled(isVideoMuted: Boolean) {
        // no implementation needed
    }
    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        carouselGalleryItem: UniversalRvData?
    ) {
        // Nothing to do
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // no implementation needed
    }
    override fun onVideoPlaybackEnded(url: String) {
        // no implementation needed
    }
}
