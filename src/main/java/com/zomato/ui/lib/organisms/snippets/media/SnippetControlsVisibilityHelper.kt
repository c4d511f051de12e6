/*
 * Adds per-layout view toggling to the base video helper's visibility updates, with the type code
 * fixed at construction choosing which concrete layout the ConstraintLayout is cast to. Each
 * override runs the base update first, then copies the view model's visibility state onto the
 * matching child view. Anything other than VISIBLE, including a null view model, becomes GONE,
 * never INVISIBLE. A method with no branch for a type gives that type only the base behaviour. If
 * the layout does not match the class its type implies, the cast throws ClassCastException on the
 * first update that reaches it.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsRailItem
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2

// type selects the layout: 0 media snippet video view, 1 rail item, 2 controls type 1, 3 controls type 2
class SnippetControlsVisibilityHelper(
    interaction: VideoViewInteraction?,
    private val layout: ConstraintLayout,
    private val type: Int
) : BaseVideoViewModelHelper(interaction) {
    /**
     * Only type 0 copies videoVM's current time text onto seekbarTime; a null videoVM sets the
     * text to null.
     */
    override fun updateSeekbarTime() {
        when (type) {
            0 -> {
                super.updateSeekbarTime()
                ((layout as MediaSnippetType1VideoView).run {
                    seekbarTime?.apply {
                        text = videoVM?.currentTimeText
                    }
                })
            }
            else ->  super.updateSeekbarTime()
        }

    }

    /**
     * For type 0 the seek time view follows the seekbar visibility, and the core controls are
     * refreshed after that change.
     */
    override fun updateSeekbarVisibility() {
        when (type) {
            0 -> {
                super.updateSeekbarVisibility()
                ((layout as MediaSnippetType1VideoView).run {
                    seekbarTime.visibility = if (videoVM?.getSeekbarVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                    videoVM?.refreshCoreControls()
                })
            }
            else ->  super.updateSeekbarVisibility()
        }
    }

    /**
     * Types 1 to 3 drive their controls group from controlsVisibility; type 0 and unknown codes
     * get only the base update.
     */
    override fun updateStateVisibility() {
        when (type) {
            1 -> {
                super.updateStateVisibility()
                ((layout as ZVideoSelectiveControlsRailItem).run {
                    // E.g. a null videoViewModel makes the comparison false, so the group is set
                    // to GONE.
                    controlsViewGroup?.visibility = if (videoViewModel?.controlsVisibility == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            2 -> {
                super.updateStateVisibility()
                ((layout as ZVideoSelectiveControlsType1).run {
                    controlsGroup?.visibility = if (videoViewModel?.controlsVisibility == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            3 -> {
                super.updateStateVisibility()
                ((layout as ZVideoSelectiveControlsType2).run {
                    controlsGroup?.visibility = if (videoViewModel?.controlsVisibility == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            else ->  super.updateStateVisibility()
        }
    }

    /**
     * The else branch covers every type besides 0, 1 and 2, so type 3 and any unknown code, such
     * as 5, are cast to ZVideoSelectiveControlsType2 and throw if the layout is another class.
     */
    override fun updateMuteVisibility() {
        when (type) {
            0 -> {
                super.updateMuteVisibility()
                ((layout as MediaSnippetType1VideoView).run {
                    muteButton.visibility = if (videoVM?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            1 -> {
                super.updateMuteVisibility()
                ((layout as ZVideoSelectiveControlsRailItem).run {
                    muteButton?.visibility = if (videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            2 -> {
                super.updateMuteVisibility()
                ((layout as ZVideoSelectiveControlsType1).run {
                    muteButton?.visibility = if (videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            else -> {
                super.updateMuteVisibility()
                ((layout as ZVideoSelectiveControlsType2).run {
                    muteButton?.visibility = if (videoViewModel?.getMuteVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
        }
    }

    /**
     * Only types 1 and 2 drive their playButton from getVisibilityState; types 0 and 3 keep the
     * base behaviour.
     */
    override fun updateReplayVisibility() {
        when (type) {
            1 -> {
                super.updateReplayVisibility()
                ((layout as ZVideoSelectiveControlsRailItem).run {
                    playButton?.visibility = if (videoViewModel?.getVisibilityState() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            2 -> {
                super.updateReplayVisibility()
                ((layout as ZVideoSelectiveControlsType1).run {
                    playButton?.visibility = if (videoViewModel?.getVisibilityState() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            else -> {
                super.updateReplayVisibility()
            }
        }
    }

    /**
     * Only types 1 and 2 show or hide fullScreenButton, following getExpandableVisibility; other
     * types get only the base update.
     */
    override fun updateNextVisibility() {
        when (type) {
            1 -> {
                super.updateNextVisibility()
                ((layout as ZVideoSelectiveControlsRailItem).run {
                    fullScreenButton?.visibility = if (videoViewModel?.getExpandableVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            2 -> {
                super.updateNextVisibility()
                ((layout as ZVideoSelectiveControlsType1).run {
                    fullScreenButton?.visibility = if (videoViewModel?.getExpandableVisibility() == View.VISIBLE) View.VISIBLE else View.GONE
                })
            }
            else -> {
                super.updateNextVisibility()
            }
        }
    }
}
