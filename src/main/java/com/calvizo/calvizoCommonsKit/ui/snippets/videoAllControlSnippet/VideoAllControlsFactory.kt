/*
 * Renders BVideoAllControlsData as a BVideoAllControlsSnippet and gives each snippet its own
 * BVideoAllControlsVM. createItemHolder builds that view model, connects its two playback
 * callbacks to the listener through PlaybackTrackerAdapter, gives it the controls group to fade,
 * and wraps the player view and the view model in a PlayerItem. VideoPlayerAdapter presents that
 * PlayerItem as the VideoItem, passing every call through to it except window detach, which pauses
 * through the view model.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoAllControlSnippet

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsViews
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import java.lang.ref.WeakReference

class VideoAllControlsFactory(
    private val trackingListener: BVideoAllControlsSnippet.VideoAllControlsInteraction?,
    viewType: Int = 1,
) : BaseSnippetRenderer<BVideoAllControlsData, BVideoAllControlsSnippet>(
    BVideoAllControlsData::class.java,
    viewType
) {
    /**
     * The same listener goes to both the snippet and, in createItemHolder, the view model.
     */
    override fun createView(parent: ViewGroup): BVideoAllControlsSnippet = BVideoAllControlsSnippet(
        parent.context,
        interactionListener = trackingListener
    )


    override fun createItemHolder(view: BVideoAllControlsSnippet): SnippetItemHolder {
        val snippet = view
        // A view model is created for each holder, so playback state is not shared between
        // holders.
        val videoViewModel =  BVideoAllControlsVM(trackingListener)

        // Kind 0 forwards to trackPlay and kind 1 to trackPause, with null data dropped and null
        // times sent as 0.
        videoViewModel.playbackEventCallback = PlaybackTrackerAdapter(videoViewModel,0)
        videoViewModel.playbackStateCallback = PlaybackTrackerAdapter(videoViewModel,1)

        // Only the controls group is given to the fader; the other two views are null.
        videoViewModel.controlsFader = VideoControlsViews(
            snippet.videoLayout.findViewById<ConstraintLayout>(R.id.controlsViewGroup),
            null,
            null
        )

        // The snippet keeps this reference, and onDetachFromWindow uses it later to pause.
        snippet.videoViewModel = videoViewModel

        val helper = PlayerItem(
            snippet.videoLayout.findViewById<ZPlayerViewContainer>(com.zomato.ui.lib.R.id.layoutVideoBase).playerView,
            videoViewModel
        )

        val holder = VideoPlayerAdapter(helper, snippet)
        // The provider is set after the holder exists, because the lambda needs the holder.
        helper.positionProvider = { ViewSupplier(holder, 22).invoke() as Int }

        return holder
    }

    inner class VideoPlayerAdapter(
        private val helper: PlayerItem,
        private val snippet: BVideoAllControlsSnippet
    ) : SnippetItemHolder(snippet), VideoItem {

        override fun getPlaybackInfo(): PlaybackInfo = helper.getPlaybackInfo()

        override fun isPlaying(): Boolean = helper.isPlaying()

        override fun getVideoData(): BaseVideoData? = helper.getVideoData()

        override fun getView(): View = helper.playerView

        override fun attachContainer(container: WeakReference<Container>, playbackInfo: PlaybackInfo?) {
            helper.attachContainer(container, playbackInfo)
        }

        override fun isAttached(): Boolean = helper.isAttached()

        override fun isReady(): Boolean = helper.isReady()

        override fun onAttachToWindow() {
            helper.onAttachToWindow()
        }

        override fun onDetachFromWindow() {
            // Detach is not forwarded to the helper; pausePlayback2 also sets autoplay to 0, so
            // the video does not restart on its own when it is attached again.
            snippet.videoViewModel?.pausePlayback2()
        }

        override fun canPlay(): Boolean = helper.canPlay()

        override fun pause() = helper.pause()

        override fun play() = helper.play()

        override fun release() = helper.release()

        override fun getPlayOrder(): Int {
            return helper.getPlayOrder()

        }

        override fun canPlayInline(): Boolean = helper.canPlayInline()

        override fun setContainer(container: Container?) {
            helper.setContainer(container)
        }

    }
}
