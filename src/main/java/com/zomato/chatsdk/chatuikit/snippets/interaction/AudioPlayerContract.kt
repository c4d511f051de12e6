/*
 * Defines the playback surface a view binds to: source and lifecycle calls, play, pause and seek
 * actions, and LiveData streams for play state, positions, time label, reset pulses, analytics
 * events and download requests. It extends the seek bar listener, so the same object receives the
 * drag callbacks. Only initialize and downloadPending have default bodies.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface AudioPlayerContract : SeekBar.OnSeekBarChangeListener {

    // Public API
    fun setAudioSource(filePath: String)

    // Media Player Lifecycle Management
    fun initialize() {
    }

    fun preparePlayer(filePath: String?, autoPlay: Boolean)

    fun resetPlayer()

    fun resetToIdle()
    // Media Player Actions
    fun togglePlayback()

    fun pause()

    fun stopPlayback()

    fun updateSeekPosition(position: Int)

    // UI State
    val playState: MutableLiveData<Int>

    val currentPosition: MutableLiveData<Int>

    val seekPosition: MutableLiveData<Int>

    val timeText: MutableLiveData<String>

    val resetSignal: LiveData<Void?>

    // Analytics
    val analyticsEvents: MutableLiveData<Pair<String, HashMap<String, String>>>

    val downloadRequest: MutableLiveData<Boolean?>
    fun setDownloadPending(isPending : Boolean);

    /**
     * Same as [setDownloadPending].
     */
    fun downloadPending(isPending: Boolean) = setDownloadPending(isPending)

}
