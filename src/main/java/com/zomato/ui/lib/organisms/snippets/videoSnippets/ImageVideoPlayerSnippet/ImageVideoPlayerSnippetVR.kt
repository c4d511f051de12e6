/*
 * Renders ImageVideoPlayerSnippetData rows by creating one ImageVideoPlayerSnippetView per holder
 * and forwarding partial-update payloads to it. Full binds go through the base renderer.
 * bindPayloads passes visibility, lifecycle and sound payloads to whichever listener interface the
 * item view implements.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.atomiclib.utils.video.SoundStateAware

class ImageVideoPlayerSnippetVR(val listener: ImageVideoSnippetInteraction? = null, spanCount: Int = 1) :
    SnippetRenderer<ImageVideoPlayerSnippetData>(ImageVideoPlayerSnippetData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ImageVideoPlayerSnippetData> {
        // The same view object is passed as both holder arguments, and the optional listener is
        // handed to each new view.
        val view = ImageVideoPlayerSnippetView(parent.context,interaction = listener)
        return DataViewHolder(view, view)
    }

    override fun bindPayloads( item: ImageVideoPlayerSnippetData, holder: DataViewHolder<ImageVideoPlayerSnippetData>?, payloads: MutableList<Any>) {
        super.bindPayloads(item, holder, payloads)
        // Payloads are handled in list order after the base class has seen them. A null holder, a
        // view without the matching interface, or a payload of any other type is skipped.
        payloads.forEach { payload ->
            if (payload is CompletelyVisiblePayload) {
                (holder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(payload)
            } else if (payload is Lifecycle.State) {
                (holder?.itemView as? LifecycleStateListenerView)?.onLifecycleEventChanged(
                    if (payload == Lifecycle.State.RESUMED) {
                        // Only RESUMED maps to ON_RESUME; every other state, such as STARTED or
                        // CREATED, is sent as ON_PAUSE.
                        Lifecycle.Event.ON_RESUME
                    } else {
                        Lifecycle.Event.ON_PAUSE
                    }
                )
            } else if (payload is SoundChangedPayload) {
                (holder?.itemView as? SoundStateAware)?.setSoundState(payload.isSoundEnabled)
            }
        }
    }
}
