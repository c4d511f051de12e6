/*
 * Renders video showcase snippet items in a RecyclerView, either reusing pre-built
 * ShowcaseViewHolder instances from the shared ShowcaseDefaults pool or building new ones. With
 * autoPlay on, createViewHolder takes pooled holders in order by advancing a shared counter, then
 * rebinds their listeners. In every other case it inflates the layout, wires a
 * VideoShowcaseViewModel to the controls, and wraps the PlayerView in a PlayerItem. The listener
 * reaches holders and view models only through WeakReferences. bindPayloads forwards
 * Lifecycle.State payloads to the holder's onEvent.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import java.lang.ref.WeakReference

/**
 * autoPlay is nullable, and only an explicit true enables pool reuse; null behaves like false.
 */
class VideoShowcaseVR(
    val clickListener: VideoShowcaseListener? = null,
    val autoPlay: Boolean? = false,
) : DataBindingRenderer(ZVideoShowcaseSnippetData::class.java) {

    /**
     * Extending VideoCompletionListener lets one object act as both the holder's view listener and
     * the view model's completion listener.
     */
    interface VideoShowcaseListener : VideoCompletionListener {
        fun trackVideoShowcaseClicked(
            trackingData: List<TrackingData>?,
            timeStamp: Long,
        )

        fun onVideoShowcaseButtonClicked(
            clickAction: ActionItemData?,
            data: ZVideoShowcaseSnippetData?,
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // This is null when clickListener is null, so the view model then has no completion
        // listener.
        val weakReferenceListener: WeakReference<VideoCompletionListener>? =
            clickListener?.let { WeakReference<VideoCompletionListener>(it) }

        // With autoplay, reuse a pre-built holder from the shared pool when one is available
        val viewHolder: ShowcaseViewHolder? = if (autoPlay == true) {
            try {
                // The check allows count equal to the list size, so getListItemOrNull is relied on
                // to return null there; count only advances while it is within that bound.
                if (ShowcaseDefaults.count <= ShowcaseDefaults.viewHolders.size) {
                    val viewHolder = getListItemOrNull(ShowcaseDefaults.count, ShowcaseDefaults.viewHolders)
                    // The counter is never reset here, so each call consumes one slot. With two
                    // pooled holders, counts 0 and 1 return holders, count 2 returns null and
                    // becomes 3, and later calls take the else branch.
                    ShowcaseDefaults.count++
                    viewHolder
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The exception is logged and the code falls back to inflating a fresh holder.
                UiLibBridge.communicator?.logException(e)
                null
            }
        } else {
            null
        }

        // A pooled holder's completion and view listeners are replaced with this renderer's, so
        // callbacks reach the current listener.
        return viewHolder?.apply {
            this.videoViewModel.completionListener = weakReferenceListener
            this.viewListener = clickListener?.let { WeakReference(it) }
        } ?: run {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_showcase, parent, false)

            val controls = view.findViewById<ZVideoSelectiveControlsType1>(R.id.videoSelectiveControlsType1)
            val controlsViewGroup = controls.findViewById<View>(R.id.controlsViewGroup)
            val leftSkipView = controls.findViewById<View>(R.id.rewindIcon)
            val rightSkipView = controls.findViewById<View>(R.id.forwardIcon)

            val viewModel = VideoShowcaseViewModel(
                controlsViewGroup = controlsViewGroup,
                rewindIcon = leftSkipView,
                forwardIcon = rightSkipView,
                completionListener = weakReferenceListener,
            )

            val playerView = controls.findViewById<PlayerView>(R.id.playerView)
            val mediaPlayerItem = PlayerItem(playerView, viewModel, false, false)
            // The controls and the PlayerItem share one view model, so state set through either
            // reaches the other.
            controls.setupVideoVMInteraction(viewModel)

            ShowcaseViewHolder(
                rootView = view,
                videoViewModel = viewModel,
                toroPlayer = mediaPlayerItem,
                viewListener = clickListener?.let { WeakReference(it) }
            ).apply {
                // The position provider needs the finished holder, so it can only be set after
                // construction. Action 1 yields the holder's adapter position.
                @Suppress("UNCHECKED_CAST")
                mediaPlayerItem.positionProvider = ShowcaseInvoker(this, 1) as () -> Int
            }
        }
    }

    interface VideoCompletionListener {
        fun onVideoCompleted(id: String?, url: String?)
    }

    override fun getAnimatedView(view: View?): View? {
        // The item view itself is returned, so any item animation applies to this snippet alone
        // rather than the whole hierarchy.
        return view
    }

    override fun getUiTrackingData(item: UniversalRvData): TrackingSource? {
        // The cast fails for any other item type; this data class is itself the TrackingSource.
        return item as ZVideoShowcaseSnippetData
    }

    override fun bindPayloads(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        // The base class handles the payloads first; here only Lifecycle.State payloads for a
        // ShowcaseViewHolder are acted on, and the rest are ignored.
        super.bindPayloads(item, holder, payloads)
        for (payload in payloads) {
            if (payload is Lifecycle.State && holder is ShowcaseViewHolder) {
                holder.onEvent(payload)
            }
        }
    }
}
