/*
 * Contract for a recorder model: callers start, stop or cancel recording and pass
 * LocationAudioData, then observe recording and audio URL state plus error, permission and toast
 * events.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.zomato.commons.common.SingleLiveEvent

interface AudioRecorderViewModel {
    val recordingState: MutableLiveData<*>
    fun startRecording()
    fun onRecordingCancelled()
    fun stopRecording()
    fun setLocationAudio(locationAudioData: LocationAudioData?)
    val errorEvent: SingleLiveEvent<*>
    val audioUrlState: MutableLiveData<*>
    val permissionEvent: SingleLiveEvent<Boolean>
    val toastEvent: SingleLiveEvent<String?>?
}
