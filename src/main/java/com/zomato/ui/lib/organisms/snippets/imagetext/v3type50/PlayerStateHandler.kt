/*
 * Keeps the snippet's views in step with the player's state. When the player becomes ready it
 * shows the video views and hides the placeholder image. When playback ends it resets the saved
 * playback position, restores the image and releases the video.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import android.view.View
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayBackInfoException
import kotlin.jvm.internal.Ref

class PlayerStateHandler(
        val elementRef: Ref.ObjectRef<VideoV3ImageTextSnippet>
) : ZV3ImageTextSnippetType50VM() {

    /**
     * The base view model handles the state first, and this class only adds the view changes.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        when (playbackState) {
            Player.STATE_READY -> {
                // Does nothing if the snippet reference has not been set.
                elementRef.element?.let {
                    it.bgImage?.visibility = View.GONE
                    it.videoContainer?.visibility = View.VISIBLE
                    it.topLeftImage?.visibility = View.VISIBLE
                    it.topOverlayView?.visibility = View.VISIBLE
                }
            }

            Player.STATE_ENDED -> {
                helper?.run {
                    // Saves an empty `PlaybackInfo` under this player's play order, so the next
                    // playback starts from the beginning.
                    try {
                        // Store a fresh playback info for this player so it starts over
                        containerRef?.get()?.let { container ->
                            container.savePlaybackInfo(PlaybackInfo(), this.container.getPlayOrder())
                        }
                    } catch (e: Throwable) {
                        // The failure is logged instead of rethrown, so the view reset below still
                        // runs.
                        AtomicLibInit.logException(PlayBackInfoException("ToroPlayerHelper: resetPlaybackInfo", e))
                    }
                }
                // Reverses the READY branch: it reloads `bgImage` from `snippetData.imageData`,
                // releases `videoVM` and hides the video views.
                elementRef.element?.let {
                    ViewUtils2.setImageData(it.bgImage, it.snippetData?.imageData, null)
                    it.bgImage?.visibility = View.VISIBLE
                    it.videoVM?.release()
                    it.videoContainer?.visibility = View.GONE
                    it.topLeftImage?.visibility = View.GONE
                    it.topOverlayView?.visibility = View.GONE
                }
            }
        }

    }
}
