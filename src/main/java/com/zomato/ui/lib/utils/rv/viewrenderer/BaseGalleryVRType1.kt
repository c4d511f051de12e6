/*
 * Creates and updates recycler view rows for BaseGalleryData through a grid renderer.
 * createViewHolder builds a full-width, content-height BaseGalleryView wired to an optional
 * interaction provider and wraps it in a WindowAwareViewHolder. bindPayloads lets the base class
 * handle the payload list first. It then dispatches each payload by its type to the interface that
 * the row's view implements, so partial updates reach the gallery without a full rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.RvDragListener
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.video.SoundStateAware
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselDataNotifier
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider

class BaseGalleryVRType1(val interactionProvider: UILibBaseSnippetInteractionProvider? = null) :
    GridRenderer<BaseGalleryData>(BaseGalleryData::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<BaseGalleryData> {
        // interactionProvider is null by default and becomes the view's
        // baseGalleryViewInteraction.
        val view = BaseGalleryView(parent.context, baseGalleryViewInteraction = interactionProvider)
        view.layoutParams = ViewGroup.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed as all three holder arguments.
        return WindowAwareViewHolder(view, view, view)
    }

    override fun bindPayloads(
        data: BaseGalleryData,
        holder: AbstractDataViewHolder<BaseGalleryData>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(data, holder, payloads)
        // Payloads are handled in list order, and a payload of any type not matched below is
        // ignored. Each as? cast turns a null holder, or a view lacking the needed interface, into
        // a no-op instead of a crash.
        for (payload in payloads) {
            // Lifecycle.State payloads are reduced to two events: RESUMED becomes ON_RESUME, and
            // every other state, e.g. STARTED, becomes ON_PAUSE.
            if (payload is RvDraggingPayload) {
                (holder?.itemView as? RvDragListener)?.onRvDragStarted()
            } else if (payload is TogglePayload) {
                (holder?.itemView as? BaseGalleryView)?.updateViewPager(
                    togglePayload = payload
                )
            } else if (payload is CarouselDataNotifier) {
                // A CarouselDataNotifier whose data is null is skipped, leaving the pager as it
                // was.
                val toggleButtonData = payload.data
                if (toggleButtonData != null) {
                    (holder?.itemView as? BaseGalleryView)?.updateViewPager(
                        data = toggleButtonData
                    )
                }
            } else if (payload is CompletelyVisiblePayload) {
                (holder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(
                    payload
                )
            } else if (payload is Lifecycle.State) {
                (holder?.itemView as? LifecycleStateListenerView)?.onLifecycleEventChanged(
                    if (payload == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE
                )
            } else if (payload is SoundChangedPayload) {
                // isSoundEnabled reaches the view only if the view implements SoundStateAware.
                val soundAware = holder?.itemView as? SoundStateAware
                soundAware?.setSoundState(payload.isSoundEnabled)
            }
        }
    }

    companion object {
    }
}
