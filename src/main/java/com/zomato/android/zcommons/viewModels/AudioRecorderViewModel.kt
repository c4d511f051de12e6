/*
 * Records up to one minute of microphone audio to a fixed AAC file, uploads it, and publishes the
 * recorder state, a timer label and the resulting URLs as LiveData. onDismiss starts a recording
 * and the first TimerRunnable tick. stopRecording, called by the user or by the timer at 60
 * seconds, finishes the file, moves to PLAYBACK, emits the file path on navigationEvent and
 * uploads the file. The upload response fills uploadUrlSource and displayUrlData and copies both
 * URLs into the LocationAudioData last passed to onLocationAudioSelected.
 */
package com.zomato.android.zcommons.viewModels

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

class AudioRecorderViewModel(
    recordingId: String?
    , private val api: InstructionServiceApi
    , audioUrl: String? = null
) : ViewModel(), AudioRecorderActions {

    /**
     * When non-null, the upload posts to "/" plus this value; otherwise it posts to
     * "upload_audio". onLocationAudioSelected replaces it.
     */
    private var uploadAudioUrl: String? = audioUrl

    private var locationAudioData: LocationAudioData? = null

    private lateinit var audioRecorder: MediaRecorder

    private val recorderState = MutableLiveData<Any?>()

    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * The file name matches the path suffix that AudioPlayerViewModel.setFilePath always reloads,
     * so a new take in this same file is played again rather than skipped as unchanged.
     */
    private val audioFile = File("${recordingId.nullToEmpty()}/address_audio.aac")
    private val timerRunnable = TimerRunnable()
    /**
     * Seconds counted by TimerRunnable; reset to zero when a recording starts.
     */
    private var elapsedSeconds: Long = 0


    private val uploadUrlEvent = SingleLiveEvent<String>()
    private val displayUrlData = MutableLiveData<String>()
    override val uploadUrlSource = uploadUrlEvent
    /**
     * Same object as recorderState, exposed both through audioStateData and through
     * getRecorderStateData.
     */
    private val recordingStateData = recorderState

    private val timerText = MutableLiveData<Any?>()
    override val navigationEvent = SingleLiveEvent<Any?>()

    /** The pill's title while recording: the elapsed time, "mm:ss". */
    override val recordingState: MutableLiveData<Any?>
        get() = timerText

    /** The recorder's state: IDLE, RECORDING or PLAYBACK. */
    override val audioStateData: MutableLiveData<Any?>
        get() = recordingStateData


    val handler get() = handlerLazy.value

    init {
        // Removes a file left from an earlier session, so no earlier recording remains at this
        // path.
        audioFile.takeIf {
            it.exists()
        }?.delete()
        recordingStateData.value = IDLE
    }

    fun getRecorderStateData(): MutableLiveData<Any?> {
        return recordingStateData
    }

    /**
     * Renamed on the JVM because the recordingState property already compiles to a
     * getRecordingState() getter with the same signature.
     */
    @JvmName("getRecordingStateFun")
    fun getRecordingState(): MutableLiveData<Any?> {
        return timerText
    }

    /**
     * Each call builds a new recorder, releasing one still recording; prepare and start can throw,
     * releasing the new recorder.
     */
    override fun onDismiss() {
        if (recorderState.value == RECORDING) {
            handler.removeCallbacksAndMessages(null)
            audioRecorder.release()
            recorderState.value = IDLE
        }
        audioRecorder = MediaRecorder()
        audioRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(32000)
            setOutputFile(audioFile.absolutePath)
            // Reset before the first tick so the label starts at 00:00.
            elapsedSeconds = 0
            try {
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        recorderState.value = RECORDING
        // Runs the first tick at once, which shows 00:00 and schedules the next tick a second
        // later.
        timerRunnable.run()
    }

    override fun onRecordingStopped() {
        stopRecording()
    }

    fun stopRecording() {
        // Returns when no recording was ever started, or when the state is already PLAYBACK, so a
        // second stop after a successful one does nothing.
        if (!::audioRecorder.isInitialized) return
        if (recorderState.value == PLAYBACK) {
            return
        }
        // The timer is stopped first so it cannot call back in while the recorder is being
        // stopped.
        handler.removeCallbacksAndMessages(null)
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when stop follows start almost at once. In that case the recorder is
            // released, the state returns to IDLE and nothing is uploaded.
            audioRecorder.stop()
            audioRecorder.release()
            recorderState.value = PLAYBACK
            val audioPath = audioFile.absolutePath
            navigationEvent.value = audioPath
            uploadAudio(audioFile)
        } catch (e: RuntimeException) {
            audioRecorder.release()
            recorderState.value = IDLE
        }
    }

    /**
     * Sends the file as a multipart part named audio_file, with media type audio/aac; the result
     * arrives through the APICallback below.
     */
    fun uploadAudio(file: File) {
        val mediaType: MediaType? = "audio/aac".toMediaTypeOrNull()

        val requestFile: RequestBody = file.asRequestBody(mediaType)

        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("audio_file", file.name, requestFile)

        val reqBody = uploadAudioUrl?.let {
            api.addNewInstruction("/$it", body)
        } ?: api.addNewInstruction("upload_audio", body)

        reqBody.enqueue(object : APICallback<SaveAudioInstructionResponse.Container>() {
            override fun onSuccess(
                call: Call<SaveAudioInstructionResponse.Container>
                , response: Response<SaveAudioInstructionResponse.Container>?
            ) {
                // A response with a body publishes both URLs and returns from onSuccess. A missing
                // response, body or inner response falls through to onError with a generic
                // message.
                response?.body()?.response?.let { data ->
                    uploadUrlEvent.value = data.uploadUrl
                    displayUrlData.value = data.displayUrl
                    locationAudioData?.uploadUrl = data.uploadUrl
                    locationAudioData?.displayUrl = data.displayUrl
                    return
                }
                onError(call, Throwable(ResourceUtils.getString(R.string.something_went_wrong_generic)))
            }

            // A failure puts the recorder back to IDLE and clears the timer label, leaving any
            // earlier URLs unchanged.
            override fun onError(call: Call<SaveAudioInstructionResponse.Container>, e: Throwable) {
                recorderState.value = IDLE
                timerText.value = ""
            }
        })
    }

    /**
     * Discards the current recording's URLs, both here and in the selected LocationAudioData, and
     * resets the state and the label.
     */
    override fun onAudioPillClicked() {
        uploadUrlEvent.value = null
        displayUrlData.value = null
        recorderState.value = IDLE
        timerText.value = ""
        locationAudioData?.uploadUrl = null
        locationAudioData?.displayUrl = null
    }

    override fun onLocationAudioSelected(locationAudioData: LocationAudioData?) {
        this.locationAudioData = locationAudioData
        uploadAudioUrl = locationAudioData?.uploadAudioUrl
        val uploadUrl = locationAudioData?.uploadUrl
        // Returns early when the incoming upload URL equals the one already published, including
        // when both are null, so selecting the same data again leaves the state untouched.
        if (uploadUrlEvent.value == uploadUrl) {
            return
        }
        val recordingState = recorderState
        val displayUrl = locationAudioData?.displayUrl
        // Playback is offered only when both URLs are non-empty; for example, a displayUrl with a
        // null uploadUrl leads to IDLE.
        val audioPath =
            if (displayUrl.isNullOrEmpty().not() && uploadUrl.isNullOrEmpty().not()) displayUrl
            else null
        if (audioPath != null
        ) {
            uploadUrlEvent.value = locationAudioData?.uploadUrl
            displayUrlData.value = locationAudioData?.displayUrl
            recordingState.value = PLAYBACK
            this.navigationEvent.value = audioPath
        } else {
            recordingState.value = IDLE
        }
    }

    override fun onCleared() {
        // Checks the lazy first, so clearing does not create a Handler that was never used.
        if (handlerLazy.isInitialized()) {
            handler.removeCallbacksAndMessages(null)
        }
        // Only an active recording still holds the recorder; after a stop or a failure it has
        // already been released.
        if (recorderState.value == RECORDING) {
            audioRecorder.release()
        }
        super.onCleared()
    }

    // Updates the mm:ss timer every second and stops the recording after one minute
    inner class TimerRunnable : Runnable {
        override fun run() {
            val elapsed = elapsedSeconds
            val maxDuration: Long = 60
            // Worked example: elapsed 7 gives min 7 / 60 = 0 and sec 7 % 60 = 7.
            val min = elapsed / maxDuration
            val sec = elapsed % maxDuration

            when {
                // At exactly 60 ticks the recording is stopped instead of showing 01:00, and no
                // further tick is posted.
                elapsed == maxDuration -> stopRecording()
                else -> {
                    // maxDuration / 6 is 10, so values below 10 get a leading zero: elapsed 7
                    // shows "00:07" and elapsed 42 shows "00:42".
                    timerText.value = (if (min < maxDuration.div(6L)) "0$min" else "$min") + ":" + (if (sec < maxDuration/6L) "0$sec" else "$sec")
                    elapsedSeconds++
                    handler.postDelayed(this, 1000)
                }
            }
        }

    }

    class Factory(
        private val recordingId: String?,
        private val api: InstructionServiceApi,
        private val audioUrl: String? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds only AudioRecorderViewModel, passing the stored arguments; any other class throws
         * IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AudioRecorderViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AudioRecorderViewModel(recordingId, api, audioUrl) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }

    // Values posted to the recording state
    companion object {
        const val IDLE = 0
        const val RECORDING = 1
        const val PLAYBACK = 2
    }
}
