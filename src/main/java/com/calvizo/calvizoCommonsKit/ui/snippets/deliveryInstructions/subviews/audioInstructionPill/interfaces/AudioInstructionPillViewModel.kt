package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent

interface AudioInstructionPillViewModel :
    SeekBar.OnSeekBarChangeListener {
    /**
     * Also acts as the seek bar listener, so drag events feed straight into the player.
     */
    fun getSeekBarVisibility(): MutableLiveData<*>
    fun setAudioSource(url: String)
    val playPauseButtonState: MutableLiveData<*>
    fun togglePlay()
    val durationText: LiveData<String?>
    val progress: SingleLiveEvent<Int?>
    /**
     * Playback position as a fraction of the whole clip.
     */
    fun getProgressFraction(): Double
    fun resetPlayer()
    /**
     * Seconds of the clip played so far, sent with the play and pause tracking event.
     */
    fun getPlayedDurationInSeconds(): Double?
}
