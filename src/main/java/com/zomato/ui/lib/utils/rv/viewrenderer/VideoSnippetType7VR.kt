/*
 * Renders VideoSnippetDataType7 rows and drives their playback through list payloads.
 * createViewHolder builds a ZVideoSnippetType7 and sets its interaction and lifecycleOwner before
 * returning the holder. bindPayloads lets the base class run first, then acts on one payload:
 * PlayVideo sets playWhenReady to true, PauseVideo sets it to false, and ReleasePlayer calls
 * releasePlayer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7

class VideoSnippetType7VR(
    val interaction: ZVideoSnippetType7.Interaction,
    val lifecycleOwner: LifecycleOwner?
) : SnippetRenderer<VideoSnippetDataType7>(VideoSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<VideoSnippetDataType7> {
        val view = ZVideoSnippetType7(parent.context).also {
            it.interaction = interaction
            it.lifecycleOwner = lifecycleOwner
        }
        return DataViewHolder(view, view)
    }

    override fun bindPayloads(
        item: VideoSnippetDataType7,
        holder: DataViewHolder<VideoSnippetDataType7>?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)

        // Only the first payload is checked, so later payloads in the same batch are ignored; a
        // payload of any other type matches no branch and does nothing.
        when (getListItemOrNull(0, payloads)) {

            is VideoSnippetVRPayload.PlayVideo -> {
                (holder?.d as? ZVideoSnippetType7)?.apply {
                    player?.playWhenReady = true
                    // PlayVideo also records playWhenReady on videoData, while PauseVideo below
                    // changes only the player.
                    videoData?.playWhenReady = true
                }
            }

            is VideoSnippetVRPayload.PauseVideo -> {
                (holder?.d as? ZVideoSnippetType7)?.apply {
                    player?.playWhenReady = false
                }
            }

            is VideoSnippetVRPayload.ReleasePlayer -> {
                (holder?.d as? ZVideoSnippetType7)?.also {
                    it.releasePlayer()
                }
            }
        }
    }

    /**
     * These payloads carry no data and are matched by type with is, so any new instance triggers
     * its branch.
     */
    sealed class VideoSnippetVRPayload {
        class PlayVideo : VideoSnippetVRPayload()
        class PauseVideo : VideoSnippetVRPayload()
        class ReleasePlayer : VideoSnippetVRPayload()
    }
}
