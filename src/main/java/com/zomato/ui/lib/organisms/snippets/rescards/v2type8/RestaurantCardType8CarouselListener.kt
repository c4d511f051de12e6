/*
 * Adapts carousel gallery callbacks for a ZV2RestaurantCardType8 card, acting on only three of
 * them and leaving the rest empty. A tap on a gallery item posts a snippet action to the card's
 * view queue, stops the card's auto-scroll and scrolling, reports tracking for the card's current
 * data and then hands the card's click action to its interaction listener. A touch alone only
 * turns scrolling off, and tracking events go to the interface's shared defaults. All card state
 * is reached through cardView.currentData, so those steps are skipped while it is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem

class RestaurantCardType8CarouselListener (
    val cardView: ZV2RestaurantCardType8
) : CarouselGalleryView.CarouselInteraction{
    override fun incrementMediaRequestCount() {
        // Do nothing
    }

    override fun onCarouselBottomRightTagClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        source: TrackingSource?
    ) {
        // Do nothing
    }

    override fun onCarouselCloseIconClicked(
        actionItem: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
        // Do nothing
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItem: ActionItemData?,
        item: UniversalRvData?
    ) {
        // Do nothing
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // post queues the runnable on the view's message queue, so it runs after this method
        // returns and after the flag changes below.
        cardView.post(SnippetActionRunnable(cardView, 28))
        // Clearing both flags leaves the carousel still after a pick; with currentData null
        // nothing changes.
        cardView.currentData?.carouselData?.shouldAutoScroll = false
        cardView.currentData?.enableScrolling = false

        // Tracking is sent before the click is forwarded; a null tracking provider skips it.
        AtomicLibInit.getTrackingProvider()
            ?.trackWithDataProvider(cardView.currentData)
        // Forwards the card-level click action, not one from the tapped item, which this method
        // does not read.
        cardView.interaction?.onV2ResCardType8Clicked(cardView.currentData?.clickAction)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // Do nothing
    }

    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?) {
        // Do nothing
    }

    /**
     * Only scrolling is disabled here; auto-scroll stays as it was, unlike a tap on an item.
     */
    override fun onCarouselTouch() {
        cardView.currentData?.enableScrolling = false
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItem: ActionItemData?) {
        // Do nothing
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        // Do nothing
    }

    override fun onVideoCarouselPositionChange(
        id: String?,
        isVisible: Boolean,
        position: Long
    ) {
        // Do nothing
    }

    override fun onVideoPlaybackEnded(url: String) {
        // Do nothing
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        // Do nothing
    }

    /**
     * Delegates to the interface's default implementation, passing the event name only.
     */
    override fun pushTrackingEvent(eventName: String, valueList: List<String>?) {
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.pushTrackingEvent(
            eventName
        )
    }

    override fun toggleCarouselAutoScroll(actionItem: ActionItemData?) {
        // Do nothing
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isCurrent: Boolean?) {
        // Do nothing
    }
}
