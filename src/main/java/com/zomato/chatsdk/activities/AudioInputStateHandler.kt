/*
 * Turns UI callbacks from the audio-input bottom sheet into updates on its fragment. The
 * constructor's mode decides what the value means: mode 0 passes an audio source on, mode 1
 * discards a recording, mode 2 sets the length text, and any other mode treats the value as a
 * recorder state that switches view visibilities.
 */
package com.zomato.chatsdk.activities

import android.view.View

class AudioInputStateHandler(
    private val fragment: AudioInputBottomSheetChatSDKFragment,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Views and view models are reached through safe calls, so a null one is skipped rather than
     * failing.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                // The value must be a non-null String here, because the !! throws before the view
                // model is called.
                val state = data as String?
                fragment.interactionViewModel?.setAudioSource(state!!)
            }
            1 -> {
                // Recorder reset and tracking run only when the view model exists, but the record
                // layout is switched off in every case.
                fragment.viewModel?.let {
                    it.repository.resetRecorder()
                    it.repository.trackEvent("audio_recording_deleted")
                }
                fragment.updateRecordLayout(false)
            }
            2 -> {
                val text = data as String?
                fragment.recordLength?.text = text
            }
            else -> {
                val state = data as Int?
                // Recorder state: 0 ready to record, 1 recording, 2 recording completed
                when (state) {
                    0 -> {
                        fragment.recordLayout?.visibility = View.VISIBLE
                        fragment.recordLayoutMicIcon?.visibility = View.VISIBLE
                        // State 0 does not set recordStartText itself; the one-tap layout call
                        // runs after the layout and mic icon are made visible.
                        fragment.applyOneTapRecordLayout()
                        fragment.recordLength?.visibility = View.GONE
                        fragment.recordStopIcon?.visibility = View.GONE
                        fragment.recordHelpText?.visibility = View.GONE
                        fragment.audioPlayerRoot?.visibility = View.GONE
                        fragment.exampleText?.visibility = View.VISIBLE
                        fragment.submitButton?.visibility = View.GONE
                    }
                    1 -> {
                        fragment.recordLayout?.visibility = View.VISIBLE
                        fragment.recordStartText?.visibility = View.GONE
                        fragment.recordLayoutMicIcon?.visibility = View.VISIBLE
                        // Without one-tap recording, this step leaves the stop icon's visibility
                        // as the previous state set it.
                        if (fragment.inputData?.shouldEnableOneTapRecord == true) {
                            fragment.recordStopIcon?.visibility = View.VISIBLE
                        }
                        fragment.recordLength?.visibility = View.VISIBLE
                        fragment.recordHelpText?.visibility = View.VISIBLE
                        fragment.audioPlayerRoot?.visibility = View.GONE
                        fragment.exampleText?.visibility = View.VISIBLE
                        fragment.submitButton?.visibility = View.GONE
                    }
                    2 -> {
                        // A completed recording hides every recording control and shows the player
                        // and submit button instead; a null or unlisted state matches no branch
                        // and changes nothing.
                        fragment.recordLayout?.visibility = View.GONE
                        fragment.recordLayoutMicIcon?.visibility = View.GONE
                        fragment.recordStopIcon?.visibility = View.GONE
                        fragment.recordStartText?.visibility = View.GONE
                        fragment.recordLength?.visibility = View.GONE
                        fragment.recordHelpText?.visibility = View.GONE
                        fragment.audioPlayerRoot?.visibility = View.VISIBLE
                        fragment.exampleText?.visibility = View.GONE
                        fragment.submitButton?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
