/*
 * Extends the base carousel gallery so it sheds a video page when memory pressure is reported. It
 * listens for pressure only between attach and detach and keeps the latest data given by
 * setCurrentData. On pressure it releases the pager's first video child, removes the matching
 * entry from that data and rebinds with setData. Pause and resume map to lifecycle states, and
 * page tracking goes through the analytics provider.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import java.lang.ref.WeakReference

class CalvizoCarouselGalleryView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: WeakReference<CarouselGalleryView.CarouselInteraction>? = null
) : CarouselGalleryView(ctx, attrs, defStyleAttr, interactionListener), MemoryPressureListener {

    /**
     * Last item set by the renderer and the source of the list rebuilt on memory pressure; null
     * until setCurrentData is called.
     */
    private var currentData: ZCarouselGalleryRvData? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered while attached to a window.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(this)
    }

    override fun onDetachedFromWindow() {
        // Pairs with the add in onAttachedToWindow, so a detached view gets no pressure callbacks.
        MonitoringRegistry.memoryProvider.getPressureMonitoring().removeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onMemoryPressureDetected(memoryAllocation: Int) {
        val viewPager = viewPager ?: return

        // Release the first video page and drop its item from the carousel data
        val viewToRemove = viewPager.children.firstOrNull { it is MediaSnippetType1VideoView }
        if (viewToRemove != null) {
            (viewToRemove as? MediaSnippetType1VideoView)?.videoVM?.run {
                // Playback is paused and the player released before its page leaves the data.
                pausePlayback2()
                release()
            }

            // The video's position among the pager's children is used as the index into the data
            // list; e.g. children [image, video, image] give 1, and removeAt(1) leaves two items.
            val index = viewPager.children.indexOfFirst { viewToRemove == it }

            // childCount is this view's own count, not the pager's; when it is 1 and the video is
            // first, the data stays unchanged.
            if (childCount == 1 && index == 0) return
            if (index < 0) return

            val newData = currentData?.data?.toMutableList()?.apply {
                removeAt(index)
            }

            // With no currentData, setData receives null.
            val updatedData = currentData?.copy(data = newData)
            currentData = updatedData
            setData(updatedData)
        }
    }

    fun onPause() {
        onLifecycleStateChanged(Lifecycle.State.STARTED)
    }

    fun onResume() {
        onLifecycleStateChanged(Lifecycle.State.RESUMED)
    }

    fun setCurrentData(currentData: ZCarouselGalleryRvData?) {
        this.currentData = currentData
    }

    /**
     * Acts only when UiLibBridge.delegate is set; an argument that is not a TrackingSource is
     * dispatched as null and is not marked tracked.
     */
    override fun trackCarouselPage(trackingData: Any?) {
        if (UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().dispatchTrackingData(trackingData as? TrackingSource)
            (trackingData as? TrackingSource)?.let { it.isTracked = true }
        }
    }
}
