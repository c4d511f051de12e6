/*
 * Adapts carousel gallery callbacks to an image timer snippet: most callbacks do nothing, while
 * item clicks, action button clicks and touches act on the snippet. An item click posts a runnable
 * to the snippet and clears both scrolling flags in its data. It then sends that data to the
 * tracking provider and forwards the image's click action to the snippet's interaction. The
 * listener keeps no state of its own; every change lands in the snippet's data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.SnippetActionRunnable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem

class ImageTimerCarouselListener(val snippet: ImageTimerSnippetType1) : CarouselGalleryView.CarouselInteraction {
    override fun onVideoCarouselPositionChange(
        currentId: String?,
        isAllItemsRead: Boolean,
        carouselTotalTimeInMs: Long,
    ) = Unit

    override fun onCarouselType9ItemRatingClicked(
        adapterPosition: Int,
        clickAction: ActionItemData?,
    ) = Unit

    override fun updateCarousalGalleryCurrentItemId(id: String?, isRatingUpdate: Boolean?) = Unit

    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        carouselRvData: ZCarouselGalleryRvData?,
    ) = Unit

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) = Unit

    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        carouselViewRef: TrackingSource?,
    ) = Unit

    override fun incrementMediaRequestCount() {
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        rvData: UniversalRvData?,
    ) {
        // The click action is read from the row data's tag, not from actionData; if rvData is not
        // ImageTimerSnippetType1ContainerData, the interaction still receives a null action.
        snippet.interaction?.onImageTimerSnippetType1Clicked((rvData as? ImageTimerSnippetType1ContainerData)?.tag?.clickAction)
    }

    override fun pushTrackingEvent(eventName: String, view: List<String>?) {
        super.pushTrackingEvent(eventName, view)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippet.apply {
            post(SnippetActionRunnable(this, 16))
            // Both flags are cleared before tracking runs, so the tracked data already carries the
            // stopped state.
            data?.carouselData?.shouldAutoScroll = false
            data?.enableScrolling = false
            AtomicLibInit.createTrackingProvider()?.let {
                (it as AnalyticsTrackingProvider).trackWithDataProvider(data)
            }
            // This path uses the image's click action, while the action button path uses the
            // tag's; if item.data is some other type, null is passed on.
            interaction?.onImageTimerSnippetType1Clicked(
                ((item?.data) as? ImageTimerSnippetType1ContainerData)?.imageData?.clickAction
            )
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselTouch() {
        // A touch only stops manual scrolling and leaves the auto-scroll flag as it is, unlike an
        // item click.
        snippet.data?.enableScrolling = false
    }

    override fun onVideoPlaybackEnded(url: String) = Unit

    override fun onVideoSoundToggled(requiresSound: Boolean) = Unit

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) = Unit

    override fun toggleCarouselAutoScroll(data: ActionItemData?) = Unit
}
