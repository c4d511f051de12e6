/*
 * Runs one of several actions against a shared BMediaViewVideoVM each time the handler is invoked,
 * with the branch fixed by the index given at construction. Branches 0 and 1 work as a pair around
 * a seek. Branch 0 pauses and remembers whether playback was running, and branch 1 resumes only in
 * that case. The other branches cast the payload to a text view and copy icon text or visibility
 * from the view model onto it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel

/**
 * Shared callback for the media view's seekbar and view bindings; [index] selects the action to run.
 */
class BMediaViewActionHandler(
    val viewModel: BMediaViewVideoVM,
    val index: Int,
) : (Any?) -> Unit {
    /**
     * The payload must match the type cast in the chosen branch; another type throws
     * ClassCastException, and null throws in every branch except 0 and 1.
     */
    override fun invoke(data: Any?) {
        val viewModel1 = viewModel
        when (index) {
            0 -> {
                // Remember whether playback was running before seeking starts.
                viewModel1.isInitialized = viewModel1.helper?.isPlaying() ?: false
                viewModel1.helper?.pause()
            }

            // This reads the isInitialized value that branch 0 stored, so branch 0 must run first.
            // If helper was null at that point, the flag is false and nothing resumes.
            1 -> {
                if (viewModel1.isInitialized) {
                    viewModel1.helper?.play()
                }
            }

            2 -> {
                val view = data as ZIconFontTextView
                view.setText(VideoControlsViewModel.getSoundIcon())
                view.setVisibility(viewModel1.getMuteVisibility())
            }

            3 -> {
                val view = data as ZIconFontTextView
                view.setVisibility(viewModel1.getIconVisibility())
            }

            4 -> {
                val view = data as CalvizoTextView
                view.setVisibility(viewModel1.getTextVisibility())
            }

            5 -> {
                val view = data as ZIconFontTextView
                // The view shows the play or pause glyph; its visibility is not changed here.
                view.setText(viewModel1.getPlayPauseIcon())
            }

            else -> {
                // This repeats branch 2, so any index outside 0 to 5 refreshes the sound icon and
                // the mute visibility.
                val view = data as ZIconFontTextView
                view.setText(VideoControlsViewModel.getSoundIcon())
                view.setVisibility(viewModel1.getMuteVisibility())
            }
        }
    }
}
