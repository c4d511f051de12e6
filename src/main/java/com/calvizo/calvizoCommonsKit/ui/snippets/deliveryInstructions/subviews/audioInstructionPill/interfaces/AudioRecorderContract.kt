package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.zomato.commons.common.SingleLiveEvent

/**
 * What the delivery-instruction audio recorder offers its pill: starting and stopping a
 * recording, the location audio to show or upload, and the events and live values the pill
 * observes.
 */
interface AudioRecorderContract {
    /**
     * Null is accepted: a location may come without audio.
     */
    fun setLocationAudio(audioData: LocationAudioData?)

    fun onRecordingCancelled()

    fun getErrorEvent(): SingleLiveEvent<String>

    fun getPermissionEvent(): SingleLiveEvent<Boolean>

    fun startRecording()

    fun stopRecording()

    fun getToastEvent(): SingleLiveEvent<String?>

    fun getAudioUrlState(): MutableLiveData<Int>

    fun getRecordingState(): MutableLiveData<String>
}
