/*
 * Implements CarouselInteraction for one ZV2ResCardCarouselAndListType3 card, so that carousel
 * gallery events reach that card. Of its callbacks, four have bodies: item click, touch,
 * media-request counting and tracking pushes. An item click ties the pieces together. It posts a
 * CarouselLayoutRunnable to mark the card pressed, stops carousel scrolling, and finds the tapped
 * media through normalisedIndexOf. It then hands the click actions to RestaurantInteraction and
 * tracks the media. Touch and media-request callbacks change state on the card itself.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingSource

class CarouselGalleryEventListener(private val carousel: ZV2ResCardCarouselAndListType3) : CarouselGalleryView.CarouselInteraction {

    /**
     * The callbacks with empty bodies ignore those events for this card.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        source: TrackingSource?
    ) {
    }

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?
    ) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        itemData: UniversalRvData?
    ) {
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        with(carousel) {
            // Posting with type 1 runs the pressed-state branch of CarouselLayoutRunnable later on
            // the view's queue, not inside this callback.
            post(CarouselLayoutRunnable(carousel, 1))
            // Both flags are cleared on the current card data, so after a tap the carousel neither
            // auto-scrolls nor scrolls; with null data nothing changes.
            currentCarouselData?.carouselData?.shouldAutoScroll = false
            currentCarouselData?.enableScrolling = false
            // The media entry is read from mediaCarousel at the index normalisedIndexOf gives for
            // this card; mediaData is nullable, and the safe calls below then pass a null click
            // action.
            val mediaData = ZV2ResCardCarouselAndListType3.normalisedIndexOf(carousel).run {
                getListItemOrNull(this, currentCarouselData?.mediaCarousel)
            }
            (restaurantInteraction as? RestaurantInteraction)?.onRestaurantClick(currentCarouselData, mediaData?.clickAction, currentCarouselData?.secondaryClickAction)
            // Tracking runs only when UiLibBridge.delegate is set, and a new
            // AnalyticsTrackingProvider is created for each click.
            if (UiLibBridge.delegate != null) AnalyticsTrackingProvider()
                .trackWithDataProvider(mediaData)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
    }

    /**
     * A touch only disables scrolling; unlike a click, it leaves shouldAutoScroll and the pressed
     * state as they are.
     */
    override fun onCarouselTouch() {
        carousel.currentCarouselData?.enableScrolling = false
    }

    override fun onCarouselType9ItemRatingClicked(
        position: Int,
        data: ActionItemData?
    ) {
    }

    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        item: View?
    ) {
    }

    override fun onVideoCarouselPositionChange(source: String?, loadingStatus: Boolean, position: Long) {
    }

    override fun onVideoPlaybackEnded(url: String) {
    }

    override fun onVideoSoundToggled(muted: Boolean) {
    }

    override fun pushTrackingEvent(
        eventName: String,
        extraEventParameters: List<String>?
    ) {
        // Defers to the interface's default pushTrackingEvent.
        super.pushTrackingEvent(eventName, extraEventParameters)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScroll: Boolean?) {
    }

    override fun incrementMediaRequestCount() {
        // Each media request raises the card's pendingTrackingId by one.
        carousel.pendingTrackingId++
    }
}
