/*
 * Runs an audio recording timer and publishes its state, elapsed time, output path and analytics
 * events through LiveData. tickRunnable reposts itself every second on a main-looper Handler,
 * counting elapsedSeconds up and stopping once the configured maximum (60 by default) is reached.
 * stopRecording cancels the ticks and then takes one of two paths: it discards a recording shorter
 * than the minimum (1 by default), or it stops and releases the recorder and publishes the
 * outputFile path.
 */
package com.zomato.chatsdk.repositories

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.io.File

class AudioRecorderRepo(private val chatCoreApiService: ChatCoreApiService) : ChatSDKBaseRepo() {
    var recorder: MediaRecorder? = null
    public val recordingState = MutableLiveData<Int>()
    public val recordingTime = MutableLiveData<String>()
    public val recordingPath = MutableLiveData<String>()
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Starts at -1 so the first tick raises it to 0 and shows zero time; with the default maximum
     * of 60, the run that finds 60 stops the recording instead of ticking.
     */
    var elapsedSeconds = -1
    val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            if (elapsedSeconds == (ChatSdkSettings.audioConfig.maxRecordTime?:60)) {
                stopRecording()
                trackEvent("audio_recording_max_time_reached")
            } else {
                elapsedSeconds++
                recordingTime.value = ChatDateFormatUtils.formatElapsedSeconds(elapsedSeconds * 1000.0.toLong())
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Built once when the repo is created, so the timestamp in the name is fixed and every
     * recording by this instance targets the same file.
     */
    val outputFile = File("${ChatSdkManager.getApplication().externalCacheDir?.absolutePath.nullToEmpty()}/chat_sdk_temp_audio_${System.currentTimeMillis()}.aac")
    public val analyticsEvent = MutableLiveData<Pair<String, HashMap<String,String>>>()

    fun resetRecorder(){
        recorder?.release()
        recordingState.value = STATE_IDLE
    }

    fun trackEvent(ename:String, vararg metadata: Pair<String, String> ) {
        val trackDataMap = hashMapOf(
            Pair("recording_time_seconds", elapsedSeconds.toString()),
            Pair("min_time",(ChatSdkSettings.audioConfig.minRecordTime?:1).toString()),
            Pair("max_time", (ChatSdkSettings.audioConfig.maxRecordTime?:60).toString()),

        )
        if(metadata.isNotEmpty()) {
         // Metadata is added after the defaults, so a pair with the same key replaces the default
         // value.
         trackDataMap.putAll(metadata)
        }
        analyticsEvent.value =  Pair(ename, trackDataMap)
    }

    fun stopRecording(){
        // State 2 marks a recording that has already been stopped
        if(recorder!=null && recordingState.value!=2) {
            // Passing null clears every pending tick on this handler, so the timer stops before
            // either branch below runs.
            handler.removeCallbacksAndMessages(null)
            if(elapsedSeconds <  (ChatSdkSettings.audioConfig.minRecordTime?:1)){
                resetRecorder()
                trackEvent("audio_recording_recorded_below_min_time")
                return
            }
            try {
                recorder?.stop()
                recorder?.release()
                // Set before the path is published so that a repeated call is turned away by the
                // guard above.
                recordingState.value = 2
                try {
                    recordingPath.value = outputFile.absolutePath
                    trackEvent("audio_recording_stopped", Pair("audio_recording_path", outputFile.absolutePath))
                } catch (e: RuntimeException) {
                    resetRecorder()
                }
            } catch (e: RuntimeException) {
                resetRecorder()
            }
        }
    }
    companion object{
        const val STATE_IDLE = 0
    }
}
