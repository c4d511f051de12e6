/*
 * Adapts a video image-text snippet view to the list's view holder and to the video autoplay
 * contract. The snippet is read from a shared `Ref.ObjectRef`, so the same instance backs both the
 * holder's view and its data binding. Playback calls, state queries, playback info and video data
 * come from the `LifecycleVideoPlayer` and its view model. Window attach and detach events go to
 * the snippet itself instead.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * `elementRef.element` is read during construction, so it must already hold the snippet. The cast
 * to `DataBindable` throws if the snippet does not implement it.
 */
class ImageTextVideoRenderer(
        val videoPlayer: LifecycleVideoPlayer,
        val elementRef: Ref.ObjectRef<VideoV3ImageTextSnippet>
) : DataViewHolder<V3ImageTextSnippetDataType50>(
        elementRef.element,
        elementRef.element as DataBindable<V3ImageTextSnippetDataType50>
), RvItemMarker, ViewRenderer,
        VideoItem,
        VideoPlayable {

    override fun getPlaybackInfo(): PlaybackInfo = videoPlayer.viewModel.getCurrentPlaybackInfo()

    override fun getVideoData(): BaseVideoData? = videoPlayer.viewModel.data

    override fun isPlaying(): Boolean = videoPlayer.isPlaying()

    override fun getView(): View = videoPlayer.playerView

    override fun attachContainer(containerRef: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
        videoPlayer.attachContainer(containerRef, playbackInfo)
    }

    /**
     * Attach and detach go to the snippet view rather than the player, unlike the playback methods
     * below.
     */
    override fun onAttachToWindow() {
        elementRef.element.onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        elementRef.element.onDetachFromWindow()
    }

    /**
     * `LifecycleVideoPlayer` returns false unless its `lifecycleState` is RESUMED and
     * `PlayerItem`'s own check also passes.
     */
    override fun canPlay(): Boolean = videoPlayer.canPlay()

    override fun pause() {
        videoPlayer.pause()
    }

    override fun play() {
        videoPlayer.play()
    }

    override fun release() {
        videoPlayer.release()
    }

    override fun getPlayOrder(): Int = videoPlayer.getPlayOrder()

    override fun isAttached(): Boolean = videoPlayer.isAttached()

    override fun isReady(): Boolean = videoPlayer.isReady()

    /**
     * Returns false when `snippetData`, `media` or `mediaData` is null, because an `is` check on
     * null is false.
     */
    fun hasNetworkVideo(): Boolean =
            elementRef.element.snippetData?.media?.mediaData is NetworkVideoData

    override fun canPlayInline(): Boolean = videoPlayer.viewModel.canPlayInline()

    override fun setContainer(container: Container?) {
        videoPlayer.setContainer(container)
    }
}
