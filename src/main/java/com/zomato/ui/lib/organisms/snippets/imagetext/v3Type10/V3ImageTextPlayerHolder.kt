/*
 * Wraps a ZV3ImageTextSnippetType10 view as a recycler view holder that also acts as a playable
 * video item, so a player container can drive it. Every playback query and command is forwarded to
 * the PlayerItem passed in. Window attach and detach go to the snippet view instead. The renderer
 * hands the same PlayerItem to both this holder and the view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

/**
 * The snippet view is passed twice to DataViewHolder, so it serves as both the item view and the
 * bound view.
 */
class V3ImageTextPlayerHolder(
    private val playerHelper: PlayerItem,
    private val snippetView: ZV3ImageTextSnippetType10
): DataViewHolder<V3ImageTextSnippetDataType10>(snippetView,snippetView),
    RvItemMarker,
    ViewRenderer,
    VideoItem,
    VideoPlayable {
    override fun getPlaybackInfo(): PlaybackInfo = playerHelper.getPlaybackInfo()
    override fun isPlaying() = playerHelper.isPlaying()
    override fun getVideoData(): BaseVideoData? = playerHelper.getVideoData()
    override fun getPlayerView(): View = playerHelper.playerView
    override fun getView(): View = playerHelper.getView()
    override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) = playerHelper.attachContainer(container, playbackInfo)
    /**
     * Attach and detach are the only calls sent to the view rather than the player helper, so the
     * snippet itself reacts to window changes.
     */
    override fun onAttachToWindow() = snippetView.onAttachToWindow()
    override fun onDetachFromWindow() = snippetView.onDetachFromWindow()
    override fun isReady() = playerHelper.isReady()
    override fun isAttached() = playerHelper.isAttached()
    override fun pause() = playerHelper.pause()
    override fun play() = playerHelper.play()
    override fun release() = playerHelper.release()
    override fun getPlayOrder(): Int = playerHelper.getPlayOrder()
    /**
     * This is read from the helper's view model each time, so it reflects the current autoplay
     * permission rather than a value captured at creation.
     */
    val isAutoPlayable: Boolean get() = playerHelper.viewModel.isAutoPlayAllowed()
    override fun setContainer(container: Container?) {
        playerHelper.setContainer(container)
    }

}
