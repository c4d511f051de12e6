/*
 * Declares an audio pill host's contract: three observable streams plus hooks for stopping
 * recording, dismissal, pill clicks and location audio; every stream carries Any?, so observers
 * cast values.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData

interface AudioPillCallbacks {
    val navigationEvent: SingleLiveEvent<Any?>

    val recordingState: MutableLiveData<Any?>

    val audioStateData: MutableLiveData<Any?>

    fun onRecordingStopped()
    fun onDismiss()
    fun onAudioPillClicked()
    fun onLocationAudioSelected(data: LocationAudioData?)
}
