/*
 * Plays one audio file through a MediaPlayer and publishes its state as LiveData for an
 * instructions view. setFilePath must run first: it resets the player and prepares the file on an
 * IO coroutine, and the prepared listener then sets isReady. startRecording then toggles between
 * play and pause. While playing, a main-thread Handler loop posts progress and a time label every
 * 500 ms. Completion, errors, clearInstructions and onCleared each clear that Handler's callbacks
 * before changing state, and onCleared releases the player.
 */
package com.zomato.android.zcommons.viewModels

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.R
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioPlayerViewModel : ViewModel(), AudioPlayerActions, CoroutineScope {

    /**
     * Shared between the IO coroutine, which resets and prepares it under its own lock, and
     * main-thread callers such as startRecording and the seek listener, which use it without that
     * lock.
     */
    val mediaPlayer = MediaPlayer()
    val playbackState = MutableLiveData<Int>()
    val progressState = MutableLiveData<Int>()
    override val stateEvent = SingleLiveEvent<Int>()
    private val timeText = MutableLiveData<String>()
    /**
     * Created on first use and bound to the main looper, so every posted runnable, including the
     * playback timer, runs on the main thread, where LiveData values can be set directly.
     */
    private val handlerLazy = lazy { Handler(Looper.getMainLooper()) }
    /**
     * Set only by the prepared listener and cleared on each reload; startRecording refuses to play
     * while it is false.
     */
    var isReady = false
    private var currentFilePath: String? = null
    private val resetEvent = SingleLiveEvent<String>()
    val handler get() = handlerLazy.value

    init {
        progressState.value = 0
        playbackState.value = IDLE
        timeText.value = ResourceUtils.getString(R.string.time_0000)
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
    }

    /**
     * Holds no Job, only the main dispatcher; each launch adds the IO dispatcher and an
     * ExceptionHandler.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Main

    override val audioStateData: MutableLiveData<Int>
        get() = playbackState

    override val pillStateData: MutableLiveData<String>
        get() = timeText

    override val errorMessage: LiveData<String>
        get() = resetEvent

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seek bar progress is taken as a position in milliseconds, the same unit the playback
        // timer writes into progressState; a null seek bar leaves the position unchanged.
        val pos = (seekBar?.progress ?: return)
        mediaPlayer.seekTo(pos)
    }

    override fun setFilePath(filePath: String) {
        val currentFilePath = currentFilePath
        // A freshly recorded address audio is always reloaded, other files only when they change
        if (filePath.endsWith("/address_audio.aac") || (filePath != currentFilePath)) {
            this.currentFilePath = filePath
            isReady = false
            // The player is reset, the data source set and preparation started off the main thread;
            // failures are logged by ExceptionHandler and leave isReady false.
            launch(Dispatchers.IO + ExceptionHandler()) {
                synchronized(mediaPlayer) {
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(filePath)
                    mediaPlayer.prepareAsync()
                }
            }
            // isReady is cleared on reload, so a file counts as ready only once its own
            // preparation ends.
            mediaPlayer.setOnPreparedListener {
                isReady = true
            }
            mediaPlayer.setOnCompletionListener {
                // The timer loop is stopped first so its next tick cannot overwrite the reset
                // progress and label.
                handler.removeCallbacksAndMessages(null)
                progressState.value = 0
                playbackState.value = COMPLETED
                timeText.value = ResourceUtils.getString(R.string.time_0000)
                stateEvent.value = Event.REWIND_TO_START_STATE
            }
            // A playback error stops the timer like a completion and is reported once; returning
            // true keeps the completion listener from also running.
            mediaPlayer.setOnErrorListener { _, _, _ ->
                handler.removeCallbacksAndMessages(null)
                progressState.value = 0
                playbackState.value = COMPLETED
                stateEvent.value = Event.PLAYBACK_ERROR
                true
            }
            // The view sees FETCHRECORDING for two seconds and then COMPLETED, on a timer that
            // does not wait for preparation to finish.
            playbackState.value = FETCHRECORDING
            handler.postDelayed({
                playbackState.value = COMPLETED
            }, 2000L)
        }
    }

    /**
     * Returns the view state to IDLE with zero progress and a zero label; mediaPlayer.reset drops
     * the data source, and the error message LiveData receives null.
     */
    override fun clearInstructions() {
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.reset()
        progressState.value = 0
        playbackState.value = IDLE
        timeText.value = ResourceUtils.getString(R.string.time_0000)
        resetEvent.value = null
    }

    /**
     * Toggles playback. When the player is not ready, it shows a generic error toast and returns.
     * When the player is not playing, it starts playback and the timer loop; when it is playing,
     * it pauses and reports COMPLETED.
     */
    override fun startRecording() {
        if (!isReady) {
            Toast.makeText(
                ResourceUtils.context
                , R.string.something_went_wrong_generic
                , Toast.LENGTH_LONG
            ).show()
            return
        }
        val playbackState = playbackState
        if (mediaPlayer.isPlaying.not()) {
            // Clears any earlier loop so only one timer runs at a time.
            handler.removeCallbacksAndMessages(null)
            mediaPlayer.start()
            playbackState.value = PLAYING
            handler.post(object : Runnable {
                override fun run() {
                    // Rescheduling comes first, so the loop keeps running every 500 ms, even after
                    // playback stops, until the handler's callbacks are removed.
                    handler.postDelayed(this, 500)
                    if (mediaPlayer.isPlaying) {
                        // Progress follows the current playback position.
                        progressState.value = mediaPlayer.currentPosition
                        // The label shows the clip's total length, not the elapsed time: a
                        // duration of 75000 ms gives 1 minute and 75 − 60 = 15 seconds, shown as
                        // "01:15".
                        val duration = mediaPlayer.duration
                        val millis = duration.toLong()
                        val min = TimeUnit.MILLISECONDS.toMinutes(millis)
                        val seconds =
                            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.SECONDS.convert(
                                min, TimeUnit.MINUTES
                            )
                        val padStartMinute = "$min".padStart(2, '0')
                        val padStartSecond = "$seconds".padStart(2, '0')
                        timeText.value = "$padStartMinute:$padStartSecond"
                    } else {
                        progressState.value = 0
                        playbackState.value = COMPLETED
                    }
                }
            })
        } else {
            if (mediaPlayer.isPlaying) {
                handler.removeCallbacksAndMessages(null)
                playbackState.value = COMPLETED
                mediaPlayer.pause()
            }
        }
    }

    /**
     * Stops the timer before releasing the player, so no queued tick reads a released MediaPlayer.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
        mediaPlayer.release()
    }

    private class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Cancellation is not logged; any other failure from the prepare coroutine, such as
         * setDataSource failing on a missing file, goes to AtomicLibInit.logException.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException)
                AtomicLibInit.logException(exception)
        }
    }

    // Values posted to the playback state
    companion object {
        const val IDLE = -1
        const val COMPLETED = 0
        const val PLAYING = 1
        const val FETCHRECORDING = 99
    }

    /**
     * One-off values posted to stateEvent: the clip ran to its end and went back to the start, or
     * playback failed.
     */
    object Event {
        const val REWIND_TO_START_STATE = 0
        const val PLAYBACK_ERROR = 1
    }
}
