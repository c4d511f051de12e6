/*
 * Renders stacked gallery items in a recycler list and routes partial updates to them.
 * createViewHolder builds one StackedBaseGalleryView per holder that fills the parent's width and
 * wraps its height. It passes the optional interaction provider as that view's scroll tracking
 * listener. bindPayloads first lets the base renderer handle the payloads, then checks each one by
 * type and forwards it to the item view through the interface that view implements. A view lacking
 * that interface, or a null holder, silently ignores the payload.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.RvDragListener
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselDataNotifier
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider

class StackedBaseGalleryVR(
        private val snippetInteractionProvider: UILibBaseSnippetInteractionProvider? = null
) : GridRenderer<StackedBaseGalleryViewData>(StackedBaseGalleryViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<StackedBaseGalleryViewData> {
        val context = parent.context
        val baseGalleryView = StackedBaseGalleryView(context, scrollTrackingListener = snippetInteractionProvider)
        baseGalleryView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // The same view is passed in all three slots of the holder; it binds any BaseGalleryData,
        // so it also binds this renderer's StackedBaseGalleryViewData.
        return WindowAwareViewHolder(
            baseGalleryView,
            baseGalleryView as DataBindable<StackedBaseGalleryViewData>,
            baseGalleryView
        )
    }

    override fun bindPayloads(
        item: StackedBaseGalleryViewData,
        holder: AbstractDataViewHolder<StackedBaseGalleryViewData>?,
        payloads: MutableList<Any>
    ) {
        // The base handling runs first, and payload types not matched in the when below have no
        // further effect.
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled in list order, so a list holding both a drag payload and a
        // lifecycle state triggers both callbacks.
        for (payload in payloads) {
            // A TogglePayload calls updateViewPager with null data plus the toggle, while a
            // CarouselDataNotifier passes only its data.
            when (payload) {
                is RvDraggingPayload -> {
                    (holder?.itemView as? RvDragListener)?.onRvDragStarted()
                }
                is TogglePayload -> {
                    (holder?.itemView as? BaseGalleryView)?.updateViewPager(null, payload)
                }
                is CarouselDataNotifier -> {
                    // A notifier whose data is null is dropped instead of forwarded.
                    payload.data?.let {
                        (holder?.itemView as? BaseGalleryView)?.updateViewPager(it)
                    }
                }
                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(payload)
                }
                is Lifecycle.State -> {
                    // Only RESUMED maps to ON_RESUME, and every other state, for example STARTED
                    // or CREATED, is sent as ON_PAUSE.
                    val event = when(payload == Lifecycle.State.RESUMED) {
                        true -> Lifecycle.Event.ON_RESUME
                        else -> Lifecycle.Event.ON_PAUSE
                    }
                    (holder?.itemView as? LifecycleStateListenerView)?.onLifecycleEventChanged(event)
                }
                is SoundChangedPayload -> {
                    (holder?.itemView as? SoundStateAware)?.setSoundState(payload.isSoundEnabled)
                }
            }
        }
    }
}
