/*
 * Keeps a gallery holder's video controls, seekbar and timer in step with the video helper's
 * state. Each override calls the base hook first and then copies the resulting state into the
 * owner's views, so the base class has already updated its state when these reads happen. Sound
 * and playback changes both lead back to the holder's bindControls.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpImageAdapter.ImageViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

class GalleryVideoBinder(
    viewInteraction: VideoViewInteraction,
    val owner: ImageViewHolder
) : BaseVideoViewModelHelper(viewInteraction) {
    override fun onSoundStateChanged() {
        super.onSoundStateChanged()
        // Sound changes rebind the controls only while the mute button is shown, whereas playback
        // changes below rebind them every time.
        if (owner.isMuteVisible) {
            owner.bindControls()
        }
    }

    override fun updateSeekbarData() {
        super.updateSeekbarData()
        owner.videoViewModel?.let {
            val seekBar: ZExoSeekbar = owner.binding.seekbar
            // Null state or null ranges are skipped, so the seekbar keeps whatever data it last
            // showed.
            it.seekbarState?.let { config ->
                seekBar.setSeekbarData(config)
            }
            it.getSeekbarRanges()?.let { data ->
                seekBar.setMarkerData(data)
            }
        }
    }

    override fun updateTimerText() {
        super.updateTimerText()
        // The cast yields null until the stub has been inflated, and in that case nothing is
        // updated.
        val inflatedTimer = owner.binding.titleStub.getInflatedView() as CalvizoTextView?
        inflatedTimer?.let { timer ->
            // Keep the timer's visibility across rebinding
            val isTimerVisible = timer.visibility == View.VISIBLE
            // Text is rebound through the video view model's current time text in white.
            timer.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    32,
                    textString = owner.videoViewModel?.currentTimeText,
                    color = R.color.sushi_color_white
                )
            )
            // Only VISIBLE survives the rebind, so a timer that was INVISIBLE beforehand ends up
            // GONE.
            timer.setVisibility(
                if (isTimerVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }
    }

    override fun onPlaybackStateChanged() {
        super.onPlaybackStateChanged()
        owner.bindControls()
    }
}
