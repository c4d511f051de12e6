package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent

/**
 * What the delivery-instruction audio player offers its pill: the clip source, play/pause, reset,
 * and the live values (play state, time label, duration, status text) that the pill observes. It
 * also listens to the pill's seek bar.
 */
interface AudioPlayerContract : SeekBar.OnSeekBarChangeListener {
    /**
     * Clip length in whole seconds, rounded up.
     */
    fun getProgressFraction(): Double

    fun setAudioSource(filePath: String)

    /**
     * Stops playback and puts the player back to its start state.
     */
    fun togglePlayback()

    fun getPlayPauseState(): MutableLiveData<Int>

    fun getSeekBarVisibility(): MutableLiveData<String>

    fun getProgressEvent(): SingleLiveEvent<Int>

    /**
     * Plays when paused and pauses when playing.
     */
    fun resetPlayer()

    val durationText: LiveData<String?>
}
