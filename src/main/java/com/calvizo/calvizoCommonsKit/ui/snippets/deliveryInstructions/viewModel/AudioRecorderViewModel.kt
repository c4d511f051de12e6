/*
 * Records up to 60 seconds of microphone audio as AAC into one fixed file under baseDir. It then
 * uploads that file with a PUT through BInstructionServiceApi to the URL in the
 * LocationAudioData's upload action. recordState drives the flow: 0 idle, 1 recording, 2 a
 * recording or an already uploaded clip is available. The contract names map to other behaviour:
 * onRecordingCancelled starts recording, startRecording stops it, and the override properties
 * re-expose the internal events under other names. Stopping, whether by the user or by the timer
 * reaching 60, fires the file path event and starts the upload at once.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel

import android.media.MediaRecorder
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.UploadAction
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioRecorderViewModel as AudioRecorderViewModelContract
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class AudioRecorderViewModel(
    baseDir: String?,
    val serviceApi: BInstructionServiceApi
) : ViewModel(), AudioRecorderViewModelContract {

    /**
     * Exposed as permissionEvent; true while an upload call is in flight.
     */
    private val uploadInProgress = SingleLiveEvent<Boolean>()
    val uploadStatus = uploadInProgress

    /**
     * Holds the upload action's filename after a successful upload, or the uploadUrl of audio
     * already known; exposed as toastEvent.
     */
    private val uploadedUrl = SingleLiveEvent<String?>()
    val uploadedUrlEvent = uploadedUrl

    private val recordState = MutableLiveData<Int>()
    val recordStateLive = recordState

    private val timerText = MutableLiveData<String>()
    val timerText1 = timerText

    /**
     * Carries the local path or display URL of the clip to play; exposed as errorEvent.
     */
    private val filePathEvent = SingleLiveEvent<String>()

    private val handler by lazy {
        Handler()
    }

    /**
     * Created fresh on each recording start and unset until the first one, hence the isInitialized
     * checks.
     */
    private lateinit var audioRecorder: MediaRecorder

    /**
     * Fixed name, so each take overwrites the last.
     */
    private val audioFile: File = File(baseDir.nullToEmpty().plus("/address_audio.aac"))

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        // Only state 1 means an unreleased recorder, since stopRecording2 releases it on both of
        // its paths before leaving state 1.
        if (::audioRecorder.isInitialized && recordState.value == 1) {
            audioRecorder.release()
        }
        super.onCleared()
    }

    init {
        // Removing a leftover file means no earlier take exists at this path until a new recording
        // is made.
        if (audioFile.exists()) {
            audioFile.delete()
        }
        recordStateLive.value = 0
    }

    /** @param audioData location audio data to show or upload */

    var locationData: LocationAudioData?=null
    override fun setLocationAudio(audioData: LocationAudioData?) {
        locationData = audioData
        // Returns early when the upload URL already matches, including when both are null, leaving
        // recordState as it is; after a successful upload this matches when uploadUrl equals the
        // upload action's filename.
        if (uploadedUrl.value == audioData?.uploadUrl) {
            return
        }
        if (audioData != null) {
            val displayUrl: String? = audioData.displayUrl

            // Both URLs must be non-empty to treat the audio as already uploaded; state 2 and the
            // display URL let the player show it without a new recording.
            if (displayUrl != null && displayUrl.isNotEmpty() && audioData.uploadUrl != null && audioData.uploadUrl!!.isNotEmpty()) {
                uploadedUrl.value = audioData.uploadUrl
                recordState.value = 2
                filePathEvent.value = displayUrl
            } else {
                recordState.value = 0
                uploadedUrl.value = null
            }
        } else {
            recordState.value = 0
            uploadedUrl.value = null
        }
    }

    /**
     * function to prepare the recorder and start recording
     */
    override fun onRecordingCancelled() {
        // MediaRecorder needs source, output format, encoder and output file set in this order
        // before prepare and start; a new instance is needed because the previous one was
        // released.
        audioRecorder = MediaRecorder()
        audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        audioRecorder.setOutputFile(audioFile.absolutePath)
        timerCount = 0
        audioRecorder.prepare()
        audioRecorder.start()
        recordState.value = 1
        // Running the task at once shows 00:00 and schedules the next tick.
        timerTask.run()
    }

    override val errorEvent: SingleLiveEvent<String>
        get() = filePathEvent

    override val permissionEvent: SingleLiveEvent<Boolean>
        get() = uploadStatus

    /**
     * function to stop the recorder
     */
    override fun startRecording() {
        stopRecording2()
    }

    /** timer which counts seconds */
    private var timerCount: Long = 0

    /** timer task which repeats every second */
    private val timerTask: Runnable = object : Runnable {
        override fun run() {
            // Ticks run at counts 0 through 59 a second apart, so the 61st run, about 60 s after
            // start, stops the recording; the label last reads 00:59.
            if (timerCount == 60L) {
                stopRecording2()
            } else {
                val min: Long = timerCount.div(60)
                val sec: Long = timerCount.rem(60)
                val minN = if (min < 10) "0".plus(min) else min.toString()
                val secN = if (sec < 10) "0".plus(sec) else sec.toString()
                timerText.value = minN + ":" + secN
                timerCount += 1
                handler.postDelayed(this, 1000)
            }
        }
    }


    /**
     * Only clears published state; the recorder and the file on disk are untouched.
     */
    override fun stopRecording() {
        uploadedUrl.value = null
        recordState.value = 0
        timerText.value = ""
    }


    /**
     * function to stop the recording
     */
    fun stopRecording2() {
        if (!::audioRecorder.isInitialized) return
        // State 2 means already stopped, so the timer and a user stop cannot both stop the same
        // recorder.
        if (recordState.value == 2) return
        handler.removeCallbacksAndMessages(null)
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, such
            // as right after start; that take is then dropped and the state returns to 0.
            audioRecorder.stop()
            audioRecorder.release()
            recordState.value = 2
            filePathEvent.value = audioFile.absolutePath
            uploadAudio(locationData, audioFile)
        } catch (e: RuntimeException) {
            audioRecorder.release()
            recordState.value = 0
        }
    }


    fun uploadAudio(audioData: LocationAudioData?, audioFile: File) {
        // The Content-Type header is sent separately as audio/aac through the service call.
        val fileBody: RequestBody = audioFile.asRequestBody("audio".toMediaTypeOrNull())
        val uploadAction: UploadAction? = audioData?.uploadAction
        // With no upload action, or no URL in it, nothing is sent and the in-progress flag is not
        // set.
        if (uploadAction != null) {
            val url = uploadAction.url
            // The in-progress flag is set only when a request is actually built.
            val call = if (url != null) {
                uploadInProgress.value = true
                serviceApi.uploadAudioInstruction(url, fileBody, "audio/aac")
            } else {
                null
            }
            call?.enqueue(object : APICallback<ResponseBody>() {
                override fun onError(call: Call<ResponseBody>, t: Throwable) {
                    uploadInProgress.value = false
                    Timber.d(Throwable("Audio Upload Failed"))
                }

                override fun onSuccess(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    // Stores the action's filename rather than a URL; setLocationAudio later
                    // compares this value with uploadUrl.
                    uploadedUrl.value = uploadAction.filename
                    uploadInProgress.value = false
                }
            })
        }
    }

    override val toastEvent: SingleLiveEvent<String?>
        get() = uploadedUrlEvent
    override val audioUrlState: MutableLiveData<Int>
        get() = recordStateLive
    override val recordingState: MutableLiveData<String>
        get() = timerText1

    class Factory(private val baseDir: String?, private val serviceApi: BInstructionServiceApi) :
        ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other ViewModel class is rejected with IllegalArgumentException.
            if (modelClass.isAssignableFrom((AudioRecorderViewModel::class.java))) {
                return AudioRecorderViewModel(baseDir, serviceApi) as T
            }
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }

    companion object

}
