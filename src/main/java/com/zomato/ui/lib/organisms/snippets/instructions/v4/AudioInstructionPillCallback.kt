package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.zomato.ui.lib.R

/**
 * Observer shared by [V2AudioInstructionPillView]; [index] selects which update it handles.
 */
class AudioInstructionPillCallback(
    private val pillView: V2AudioInstructionPillView,
    private val index: Int
): Function1<Any?, Unit> {

    /**
     * The payload type depends on index: 0, 2, 4 and 6 expect String, 1 and 3 expect Int, and 5
     * ignores it. A mismatched payload throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // A null text throws here because of !!.
                val text = p1 as String?
                pillView.stateSource?.setFilePath(text!!)
            }
            1 -> {
                val progress = p1 as Int?
                pillView.audioInstructionsView?.updateProgress(progress)
            }
            2 -> {
                val time = p1 as String?
                if ((pillView.audioCallbacks?.audioStateData?.value as Int?) == 1) {
                    pillView.titleView?.text = time
                }
            }
            3 -> {
                val progress = p1 as Int?
                if ((pillView.audioCallbacks?.audioStateData?.value as Int?) == 2) {
                    // The icon toggles only in state 2. A progress of 1 shows pause; anything
                    // else, null included, shows play.
                    pillView.leftIcon?.run {
                        val playIconDrawable: String =
                            if (progress == 1) pillView.resources.getString(R.string.icon_font_mer_pause)
                            else pillView.resources.getString(R.string.icon_font_play)
                        text = playIconDrawable
                        setTextColor(pillView.accent)
                    }
                }
            }
            4 -> {
                val message = p1 as String?
                if ((pillView.audioCallbacks?.audioStateData?.value as Int?) == 1) {
                    pillView.titleView?.text = message
                } else {
                    pillView.subtitleView?.text = message
                }
            }
            5 -> {
                pillView.audioCallbacks?.onAudioPillClicked()
            }
            6 -> {
                val text = p1 as String?
                pillView.audioInstructionsView?.showText(text)
            }
            else -> V2AudioInstructionPillView.onStateChanged(pillView, p1 as Int?)
        }
    }

    /** The clip's upload has started: its progress shows from the start. */
    fun showLoader() {
        pillView.audioInstructionsView?.updateProgress(0)
    }

    /** Playback went back to the start: the play icon and the progress at the start show again. */
    fun resetAudio() {
        showPlayIcon()
        pillView.audioInstructionsView?.updateProgress(0)
    }

    /** Playback failed: the pill stops showing it as playing (the play icon shows again). */
    fun errorInPlaying() {
        showPlayIcon()
    }

    /** Puts the play glyph on the left icon in the accent colour, as when playback is paused. */
    private fun showPlayIcon() {
        pillView.leftIcon?.run {
            text = pillView.resources.getString(R.string.icon_font_play)
            setTextColor(pillView.accent)
        }
    }
}
