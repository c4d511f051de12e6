/*
 * Shows AudioBubbleData rows in a RecyclerView as AudioBubble views, each with its own player view
 * model, and applies typed payloads when a row is partly rebound. createViewHolder builds the
 * bubble with the fragment, the callback registry and the optional interaction. bindPayloads sends
 * everything on to bindViewHolder. That method first lets the base class handle rebind events,
 * then applies each AudioBubblePayload in list order.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.BaseBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AudioBubbleRenderer(
    val vmLifecycleOwner: Fragment,
    val resolver: LifecycleCallbackRegistry?,
    val interaction: AudioBubble.Interaction? = null,
) : BaseBubbleRenderer<AudioBubbleData>(AudioBubbleData::class.java) {

    /**
     * Payloads sent with item changes; each subtype maps to one branch in bindViewHolder, and any
     * other object is ignored there.
     */
    sealed class AudioBubblePayload {
        /**
         * The flag is handed unchanged to AudioBubble.bindData as its second argument.
         */
        class BubbleUpdatePayload(val updatedBubbleData: AudioBubbleDataInterface, val flag: Boolean) :
            AudioBubblePayload()

        object StopPlaybackPayload : AudioBubblePayload()
        class PlayedAudioPayload(val playedAudioData: AudioBubbleDataInterface) : AudioBubblePayload()
        class BubbleDataPayload(val updatedBubbleData: AudioBubbleDataInterface) : AudioBubblePayload()
    }
    override fun createViewHolder(parent: ViewGroup): BaseBubbleViewHolder<AudioBubbleData> {
        // The factory is called directly rather than through a ViewModelProvider, so the view
        // model is not kept in any ViewModelStore and belongs to this one view holder.
        val audioPlayerViewModel = AudioPlayerViewModel2.AudioPlayerViewModelFactory(true)
            .create(AudioPlayerViewModel2::class.java)
        val audioBubble = AudioBubble(parent.context, null, 0, 0, audioPlayerViewModel, vmLifecycleOwner, callbackRegistry = resolver, interaction = interaction)
        // The same AudioBubble is both the item view and the bubble, which is why bindViewHolder
        // can cast bubble back to AudioBubble.
        return BaseBubbleViewHolder(audioBubble, audioBubble)
    }

    override fun bindPayloads(item: AudioBubbleData, holder: BaseBubbleViewHolder<AudioBubbleData>?, payloads: MutableList<Any>) {
        bindViewHolder(item,
                       holder,
                       payloads)
    }

    override fun bindViewHolder(item: AudioBubbleData, viewHolder: BaseBubbleViewHolder<AudioBubbleData>?, payloads: List<Any>) {
        super.bindViewHolder(item, viewHolder, payloads)
        // With a null holder or a non-AudioBubble bubble, only the base class's handling above
        // runs.
        val view: AudioBubble = viewHolder?.bubble as? AudioBubble?: return
        payloads.forEach {
            // Read again for each payload and may be null, which makes the presenter calls below
            // do nothing.
            val audioPresenter = view.presenter
            when (it) {
                is AudioBubblePayload.PlayedAudioPayload -> {
                    // Another audio was played, so pause this bubble's player.
                    if (it.playedAudioData != view.audioData) {
                        audioPresenter?.pause()
                    }
                }
                is AudioBubblePayload.BubbleDataPayload -> {
                    // Replaces the bubble's data with setData, while BubbleUpdatePayload goes
                    // through bindData with its flag.
                    view.setData(it.updatedBubbleData)
                }

                is AudioBubblePayload.StopPlaybackPayload -> {
                    // Playback stop pauses the player and clears the pending-download flag; a null
                    // presenter makes this a no-op.
                    audioPresenter?.pause()
                    audioPresenter?.setDownloadPending(false)
                }

                is AudioBubblePayload.BubbleUpdatePayload -> {
                    view.bindData(it.updatedBubbleData, it.flag)
                }
            }
        }
    }
}
