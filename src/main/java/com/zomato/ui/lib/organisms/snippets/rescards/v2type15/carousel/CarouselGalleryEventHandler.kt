/*
 * Reacts to interaction callbacks from a carousel gallery on behalf of the
 * ZV2ResCardCarouselType15 card it was built with, reading and changing that card's cardData and
 * actionId. An item click posts a SnippetActionRunnable, then stops auto-scroll and scrolling,
 * looks up the media at the card's normalised index for tracking, and notifies a restaurant click.
 * A touch only stops scrolling. Most other callbacks have empty bodies and leave the card
 * unchanged.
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

class CarouselGalleryEventHandler(
    val carousel: ZV2ResCardCarouselType15,
) : CarouselGalleryView.CarouselInteraction {
    override fun updateCarousalGalleryCurrentItemId(
        idString: String?,
        isUserInteracted: Boolean?,
    ) {
    }

    override fun onVideoPlaybackEnded(url: String) {
    }

    override fun onVideoCarouselPositionChange(
        url: String?,
        isVideoPlaying: Boolean,
        lastCount: Long,
    ) {
    }

    override fun onVideoSoundToggled(shouldVideoMute: Boolean) {
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {
    }

    override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // View.post puts the runnable on the card's message queue, so it runs on the UI thread
        // after this handler returns, which is after the state changes below.
        carousel.post(
            SnippetActionRunnable(
                carousel,
                26,
            ),
        )
        // Auto-scroll on carouselData and scrolling on cardData are both cleared so the gallery
        // stays on the clicked item; if cardData is null, neither flag is set.
        carousel.cardData?.carouselData?.apply { shouldAutoScroll = false }
        carousel.cardData?.enableScrolling = false
        val mediaIndex = carousel.normalisedCurrentIndex
        // mediaData is null when cardData or its mediaCarousel is null; otherwise it is the entry
        // at mediaIndex, read with getListItemOrNull.
        val mediaData =
            carousel.cardData?.mediaCarousel?.let { getListItemOrNull(mediaIndex, it) }
        // Tracking runs only while UiLibBridge.delegate is set; the delegate is only checked, and
        // each click makes a new AnalyticsTrackingProvider.
        UiLibBridge.delegate?.let { AnalyticsTrackingProvider().trackWithDataProvider(mediaData) }
        carousel.notifyRestaurantClick(true)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
    ) {
    }

    override fun onCarouselTouch() {
        // This is the same flag the click path clears, so a touch alone also stops the card from
        // scrolling.
        carousel.cardData?.enableScrolling = false
    }

    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        toggleView: View?,
    ) {
    }

    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        data: ActionItemData?,
    ) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        carouselData: UniversalRvData?,
    ) {
    }

    override fun incrementMediaRequestCount() {
        // actionId lives on the card, so each media request from the gallery raises it by one; for
        // example, three requests take it from n to n + 3.
        carousel.actionId++
    }

    override fun pushTrackingEvent(
        eventName: String,
        trackingSources: List<String>?,
    ) {
        // eventName only goes through the interface's default validateEventName; trackingSources
        // is not read here.
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateEventName(eventName)
    }
}
