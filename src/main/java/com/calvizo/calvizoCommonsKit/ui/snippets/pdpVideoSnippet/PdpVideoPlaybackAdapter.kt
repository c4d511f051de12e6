/*
 * Wraps a PlayerItem as a RecyclerView view holder for PdpVideoSnippetData rows so the video
 * framework's container can drive playback for each row. VideoItem is implemented by Kotlin
 * delegation to the same player, and every VideoPlayable method is also overridden to forward to
 * it. As a result, playback state, container attachment and play order all come from one
 * PlayerItem and its view model.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpVideoSnippet

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class PdpVideoPlaybackAdapter(
    val player: PlayerItem,
    view: PdpVideoSnippetView,
) : DataViewHolder<PdpVideoSnippetData>(view, view), RvItemMarker, VideoItem by player, VideoPlayable {

    /**
     * Playback info and video data are read from the player's view model. The renderer shares that
     * model with the snippet view, so these values follow whatever the view last bound.
     */
    override fun getPlaybackInfo(): PlaybackInfo = player.viewModel.getCurrentPlaybackInfo()
    override fun getVideoData(): BaseVideoData? = player.viewModel.data
    override fun isPlaying(): Boolean = player.isPlaying()
    override fun getView(): View = player.playerView
    override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) =
        player.attachContainer(container, playbackInfo)

    override fun onAttachToWindow() = player.onAttachToWindow()
    override fun onDetachFromWindow() = player.onDetachFromWindow()
    override fun isReady(): Boolean = player.isReady()
    override fun pause() = player.pause()
    override fun play() = player.play()
    override fun release() = player.release()
    override fun getPlayOrder(): Int = player.getPlayOrder()
    /**
     * Asks the player's view model rather than the player itself, so this answer can differ from
     * isReady.
     */
    override fun canPlay(): Boolean {
        return player.viewModel.canPlayInline()
    }

    override fun setContainer(container: Container?) = player.setContainer(container)
}
