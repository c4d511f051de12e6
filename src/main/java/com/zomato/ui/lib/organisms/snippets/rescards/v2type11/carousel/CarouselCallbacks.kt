/*
 * Handles gallery callbacks for a type-11 carousel card, acting only on gallery item clicks and
 * touches and leaving every other callback empty. Both active paths write through the carousel's
 * bound data. A touch turns off enableScrolling. An item click also stops auto scroll, looks up
 * the clicked media by the carousel's normalised index, sends it for tracking when a UI provider
 * is set, and notifies the carousel of a restaurant click.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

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

class CarouselCallbacks(val carousel: ZV2ResCardCarouselType11) : CarouselGalleryView.CarouselInteraction {
    override fun updateCarousalGalleryCurrentItemId(id: String?, calledFromInternalPager: Boolean?) {
    }

    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // The runnable is posted rather than run inline, so it executes after this handler returns
        // and after the state changes below.
        carousel.post(SnippetActionRunnable(carousel, 22))
        // pauses auto scroll
        carousel.data?.carouselData?.shouldAutoScroll = false
        carousel.data?.enableScrolling = false
        
        // The index picks the media entry; mediaData stays null when data or mediaCarousel is
        // null.
        val index = ZV2ResCardCarouselType11.normalisedIndexOf(carousel)
        
        // Access `mediaCarousel` property directly from ZV2ResCardCarouselData11
        val mediaData: MediaSnippetType1Data? = carousel.data?.mediaCarousel?.let { getListItemOrNull(index, it) }
        // Tracking is skipped when no provider is registered; a null mediaData is still passed
        // when the provider exists.
        if (UiLibBridge.provider != null) {
            AnalyticsTrackingProvider().trackWithDataProvider(mediaData)
        }
        
        // Called last, after scrolling is already disabled on the data.
        carousel.notifyRestaurantClick(true)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
    }

    override fun incrementMediaRequestCount() {
    }

    override fun onVideoPlaybackEnded(url: String) {
    }

    override fun onVideoCarouselPositionChange(currentVideoUrl: String?, isUserPlaying: Boolean, userPlayPositionInMs: Long) {
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    override fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, clickAction: ActionItemData?) {
    }

    override fun onCarouselTouch() {
        // Unlike an item click, a touch leaves carouselData.shouldAutoScroll untouched.
        carousel.data?.enableScrolling = false
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, carouselVideoAudioToggleData: ZCarouselGalleryRvData?, tagType: TrackingSource?) {
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, carouselVideoAudioToggleData: ZCarouselGalleryRvData?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, currentCarouselPageData: UniversalRvData?) {
    }
}
