/*
 * Renders video banner snippets in a list and lets them autoplay. createView builds the snippet,
 * and createItemHolder gives it a fresh VideoAutoPlaySnippetVM, wraps the view's PlayerView and
 * that view model in a PlayerItem, and returns a holder that forwards playback calls to that
 * PlayerItem. Partial updates carrying UpdateButtonData replace only the bottom button. The holder
 * keeps the playback position captured in release so the next play call can seek back to it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.videoBannerSnippet

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateButtonData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoItem
import java.lang.ref.WeakReference

class VideoBannerSnippetRenderer(
    val interaction: VideoBannerSnippet.VideoBannerInteraction,
    baseType: Int = 1
) :
    BaseSnippetRenderer<VideoBannerSnippetData, VideoBannerSnippet>(VideoBannerSnippetData::class.java, baseType) {

    override fun createView(parent: ViewGroup): VideoBannerSnippet {
        return VideoBannerSnippet(parent.context, interaction = interaction)
    }

    override fun createItemHolder(view: VideoBannerSnippet): BaseSnippetRenderer<VideoBannerSnippetData, VideoBannerSnippet>.SnippetItemHolder {
        // Each holder gets its own view model, assigned to the view before the PlayerItem is built
        // so the view and the player share the same instance.
        val viewModel = VideoAutoPlaySnippetVM()
        view.videoVM = viewModel
        // The !! makes holder creation throw if the container yields no PlayerView.
        val playerView = view.binding.playerViewContainer.getPlayerView()!!
        val playerHolder = PlayerItem(playerView,viewModel)
        val playbackHolder = VideoBannerPlaybackHolder(playerHolder,view,playerView)
        playerHolder.apply {
            // The lambda reads the holder's position only when the provider is called, which lets
            // it refer to playbackHolder even though the PlayerItem is created first; the value is
            // cast with as Int, which throws if it is not an Int.
            positionProvider = { ViewSupplier(playbackHolder, 23).invoke() as Int }
        }
        return playbackHolder
    }

    override fun bindPayload(
        view: VideoBannerSnippet,
        item: VideoBannerSnippetData,
        payload: Any
    ) {
        // UpdateButtonData changes only the bottom button; every other payload is passed to the
        // base renderer.
        when (payload) {
            is UpdateButtonData -> {
                view.setBottomButton(payload.button)
            }
            else -> {
                super.bindPayload(view, item, payload)
            }
        }
    }

    inner class VideoBannerPlaybackHolder(
        private val playbackHelper : PlayerItem,
        snippet : VideoBannerSnippet,
        val playerView : PlayerView
    ) :
        SnippetItemHolder(snippet),
        RvItemMarker,
        VideoItem,
        VideoPlayable {

        /**
         * Set by release and consumed once by play; null means play starts wherever the player
         * already is.
         */
        var savedPosition : Long? = null

        /**
         * Same PlayerItem object as playbackHelper, so the holder reaches it under both names.
         */
        private val playbackManager : PlayerItem = playbackHelper

        override fun getPlaybackInfo() : PlaybackInfo = playbackManager.viewModel.getCurrentPlaybackInfo()

        override fun isPlaying() = playbackManager.isPlaying()

        override fun getVideoData() : BaseVideoData? = playbackManager.viewModel.data

        override fun getView() : View = playbackManager.playerView

        override fun attachContainer(container: WeakReference<Container>, info: PlaybackInfo?) {
            playbackManager.attachContainer(container, info)
        }

        override fun isAttached() = playbackManager.isAttached()

        override fun setContainer(container: Container?) {

        }

        override fun onAttachToWindow() {
            // Calls the PlayerItem directly, so unlike play() this does not seek to savedPosition.
            playbackHelper.play()
        }

        override fun onDetachFromWindow() {
            // Calls the PlayerItem directly, so unlike release() this does not record
            // savedPosition.
            playbackHelper.release()
        }

        override fun isReady() = playbackManager.isReady()

        override fun pause() {
            playbackManager.pause()
        }

        override fun play() {
            // The seek happens before starting so playback resumes at the released position, and
            // clearing the value makes it apply only once; if the view has no player the seek is
            // skipped but the value is still cleared.
            savedPosition?.let {
                playerView.player?.seekTo(it)
                savedPosition = null
            }
            playbackHelper.play()
        }

        override fun release() {
            // Captured before handing off to the PlayerItem; a view with no player leaves
            // savedPosition null.
            savedPosition = playerView.player?.currentPosition
            playbackHelper.release()
        }

        override fun getPlayOrder() = playbackManager.getPlayOrder()

        override fun canPlay() = playbackManager.viewModel.canPlayInline()
    }
}
