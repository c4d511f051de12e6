/*
 * Adapts StaticVideoViewModel for a rail tile. Each play or pause keeps data.paused in step and
 * shows or hides the overlay and title inside the owning InfoRailItemView's videoRailItem, looking
 * those views up by id on every call. Autoplay is refused, so playback starts only through
 * explicit playVideo calls, such as the first bind of an item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.View
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.StaticVideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoAllControlsViewModel
import java.lang.ref.WeakReference

class InfoRailVideoViewModel(interaction: WeakReference<out VideoAllControlsViewModel>?, val railItemView: InfoRailItemView) : StaticVideoViewModel(interaction) {
    /**
     * Ignores hide and always passes false to the base.
     */
    override fun setControllerVisibility(hide: Boolean) {
        super.setControllerVisibility(false)
    }

    /**
     * Instead of hiding controls, this marks the video unpaused and applies the playing state.
     */
    override fun hideControls() {
        data?.paused = false;
        applyPlayState(true)
    }

    /**
     * Unlike pausePlayback, this variant also hides the player's overlay frame, and it applies the
     * paused state directly instead of calling the base pause.
     */
    override fun pausePlayback2() {
        data?.paused = true;
        railItemView.videoRailItem?.findViewById<PlayerView>(R.id.playerView)?.overlayFrameLayout?.visibility = View.GONE
        railItemView.videoRailItem?.findViewById<View>(R.id.overlayView)?.visibility = View.VISIBLE
        railItemView.videoRailItem?.findViewById<ZTextView>(R.id.title)?.visibility = View.VISIBLE
        applyPlayState(false)
    }

    override fun pausePlayback() {
        data?.paused = true;
        railItemView.videoRailItem?.findViewById<View>(R.id.overlayView)?.visibility = View.VISIBLE
        railItemView.videoRailItem?.findViewById<ZTextView>(R.id.title)?.visibility = View.VISIBLE
        super.pausePlayback()
    }

    override fun playVideo() {
        data?.paused = false;
        railItemView.videoRailItem?.findViewById<View>(R.id.overlayView)?.visibility = View.GONE
        railItemView.videoRailItem?.findViewById<ZTextView>(R.id.title)?.visibility = View.GONE
        super.playVideo()
    }

    override fun isAutoPlayAllowed(): Boolean {
        return false
    }
}
