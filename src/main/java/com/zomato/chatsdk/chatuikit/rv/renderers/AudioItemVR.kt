/*
 * Renders audio message items in a chat list. Each new view holder is wired to a new audio player
 * view model. A full bind prepares that player for the item's URI, shows the formatted duration
 * and sets up the upload overlay. A partial rebind with a PlayedAudioPayload pauses the player of
 * any holder whose item differs from the item just played.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.MediaUploadStatus
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemViewHolder
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

class AudioItemVR(
    val interactionListener: AudioItemViewHolder.AudioPlaybackListener? = null,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null,
) : BaseRenderer<AudioItemData, AudioItemViewHolder>(AudioItemData::class.java) {

    /**
     * This is overwritten on every createViewHolder call, so it only points at the player of the
     * most recently created holder. Each holder keeps its own player through its interaction.
     */
    var player: AudioPlayerViewModel2? = null

    override fun createViewHolder(parent: ViewGroup): AudioItemViewHolder {

        // A separate player is made for each holder, and a recycled row keeps using the player it
        // was created with.
        player = AudioPlayerViewModel2.AudioPlayerViewModelFactory(true).create(AudioPlayerViewModel2::class.java)

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_audio_item, parent, false)
        return AudioItemViewHolder(
            view, interactionListener, interaction = player, lifecycleOwner = lifecycleOwner
        )
    }

    override fun bind(data: AudioItemData, holder: AudioItemViewHolder?) {

        val viewData = data
        val viewHolder = holder
        super.bind(viewData, viewHolder)

        viewHolder?.apply {
            audioData = viewData
            // If the URI is null, preparation is skipped and the player is left as it was.
            viewData.uri?.let {
                this.interaction?.preparePlayer(it, false)
            }

            showDurationText(ChatDateFormatUtils.formatElapsedTime(viewData.duration))

            val audioData = this.audioData
            val uploadOverlay = this.uploadOverlay
            // A null upload status hides the overlay. Any other status shows it: UPLOADING shows
            // the uploading label, and every other status shows the retry layout instead.
            if (audioData != null && audioData.uploadStatus != null) {
                val isUploading  = audioData.uploadStatus == MediaUploadStatus.UPLOADING
                val retryLayout = this.retryLayout
                val uploadingText = this.uploadingText
                if(isUploading){
                    uploadingText?.visibility = View.VISIBLE
                    retryLayout?.visibility = View.GONE
                }else{
                    uploadingText?.visibility = View.GONE
                    retryLayout?.visibility = View.VISIBLE
                }
                uploadOverlay?.visibility = View.VISIBLE
            } else {
                uploadOverlay?.visibility = View.GONE
            }
        }
    }

    override fun bindPayloads(data: AudioItemData, holder: AudioItemViewHolder?, payloads: MutableList<Any>) {
        val viewData = data
        val viewHolder = holder
        super.bindPayloads(viewData, viewHolder, payloads)

        payloads.forEach { payload ->
            if (payload is PlaybackPayload.PlayedAudioPayload) {
                val audioStart = payload.audioItem
                // The played item is compared with the holder's bound item by equality. The holder
                // showing the played item keeps playing, and every other holder that gets this
                // payload is paused.
                if (viewHolder != null && audioStart != viewHolder.audioData) {
                    viewHolder.interaction?.pause()
                }
            }
        }

    }

    sealed class PlaybackPayload {
        class PlayedAudioPayload(val audioItem: AudioItemData) : PlaybackPayload()
    }

}
