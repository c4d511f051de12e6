package com.zomato.chatsdk.viewmodels

import android.media.MediaRecorder
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.repositories.AudioRecorderRepo
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.utils.ChatMediaUtils
import java.io.File

class AudioRecordingVM(val repository: AudioRecorderRepo) : ViewModel(), Markers {

    class AudioRecordingVMFactory (private val repository: AudioRecorderRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AudioRecordingVM(repository) as T
        }
    }

    init {
        repository.addCloseable(viewModelScope)
    }

    // Observables - communicate with ui
    val recordingState: MutableLiveData<Int> = repository.recordingState
    val message: MutableLiveData<String> = repository.recordingTime
    val outputPath: MutableLiveData<String> = repository.recordingPath
    val recordingMetadata: MutableLiveData<Pair<String, HashMap<String, String>>> = repository.analyticsEvent

    /**
     * A new MediaRecorder replaces any earlier one. The source, format, encoder and output file
     * are set in this order before prepare.
     */
    fun startRecording() {
        repository.recorder = MediaRecorder()

        repository.recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        repository.recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        repository.recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        repository.recorder?.setOutputFile(repository.outputFile.absolutePath)
        repository.elapsedSeconds = -1 // To compensate the start of runnable which runs instantly

        // A failed prepare or start is logged and tracked but not rethrown, so the state still
        // becomes 1 and the timer starts.
        try {
            repository.recorder?.prepare()
            repository.recorder?.start()
        } catch (e: Exception) {
            ChatUiKit.logException(e)
            repository.trackEvent("AUDIO_RECORDING_EXCEPTION")
        }

        repository.recordingState.value = 1
        // Runs the first tick right away, which moves elapsedSeconds from -1 to 0.
        repository.tickRunnable.run()
        repository.trackEvent("audio_recording_started")
    }

    /**
     * Stops the recording while one runs (state 1), else starts a new one; press and hold calls it
     * when the touch starts and when it ends, one-tap mode on each tap.
     */
    fun handleRecorder() {
        if (recordingState.value == 1) repository.stopRecording() else startRecording()
    }

    /**
     * Makes the recorded chunks ready for playback: a recording still running is stopped, which
     * writes its file out and publishes the path.
     */
    fun startChunksService() {
        if (recordingState.value == 1) repository.stopRecording()
    }

    /**
     * The finished recording with its audio metadata; null while no recording has been published
     * or its metadata can't be read.
     */
    fun submitAction(): RecordedAudio? {
        val path = outputPath.value ?: return null
        val duration = FileUtils.getVideoDuration(ChatSdkState.getAppContext(), Uri.fromFile(File(path)))
        val metadata = ChatMediaUtils.createAudioMetaData(duration, path) ?: return null
        return RecordedAudio(path, metadata)
    }

    /**
     * A recorded audio file: its path and its metadata.
     */
    data class RecordedAudio(val mediaUri: String, val metadata: MediaMetaData)

    override fun onCleared() {
        repository.clear()
        super.onCleared()
    }
}
