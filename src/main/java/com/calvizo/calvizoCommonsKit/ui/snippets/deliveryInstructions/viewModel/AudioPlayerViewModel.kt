/*
 * Plays one audio clip through a single MediaPlayer and publishes its state as LiveData for a pill
 * view with a seek bar. setAudioSource resets and prepares the player on an IO coroutine, and play
 * is refused until the prepared listener sets the prepared flag. After that, resetPlayer switches
 * between start and pause. While playing, a Handler runnable reposts itself each second to push
 * the position in milliseconds and an mm:ss label. Pausing, starting, completion and reset clear
 * all Handler callbacks before changing state, and onCleared releases the player for good.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.widget.SeekBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioInstructionPillViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill.interfaces.AudioPlayerContract
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioPlayerViewModel : ViewModel(), AudioPlayerContract, AudioInstructionPillViewModel, CoroutineScope {

    /**
     * Play state code: -1 after init or reset, 99 once a source is being loaded, 1 while playing,
     * 0 when paused or finished.
     */
    val playbackState = MutableLiveData<Int>()

    /**
     * Position in milliseconds, pushed on each timer tick; the seek bar uses the same unit, which
     * onStopTrackingTouch passes straight to seekTo.
     */
    override val progress = SingleLiveEvent<Int?>()

    /**
     * Clip length in milliseconds as read by getProgressFraction, which treats a null value as
     * zero.
     */
    val durationEvent = SingleLiveEvent<Int>()

    val timeLabel = MutableLiveData<String>()

    val stateEvent = SingleLiveEvent<String?>()

    val mediaPlayer = MediaPlayer()

    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this property,
     * and runnableTimer sets LiveData values, which must happen on the main thread.
     */
    val handler by lazy {
        Handler()
    }

    /**
     * Last source given to setAudioSource; a repeat of the same path is skipped unless it is the
     * recorded file.
     */
    private var currentFilePath: String? = null

    /**
     * Set only by the prepared listener and cleared on each new source and on reset; resetPlayer
     * and onCleared check it before touching playback.
     */
    var prepared = false

    /** initialize values */
    init {
        progress.value = DEFAULT_VALUE
        playbackState.value = -1
        timeLabel.value = ResourceUtils.getString(R.string.time_0000)
        // Music content attributes route the clip through the media stream, so media volume
        // controls it.
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
    }

    /** runnable to handle time */
    private val runnableTimer: Runnable = object : Runnable {
        // Reposts itself every 1000 ms until a removeCallbacksAndMessages(null) call ends the
        // chain; a position of 75400 ms shows as 01:15.
        override fun run() {
            progress.value = mediaPlayer.currentPosition
            timeLabel.value = formatTime(mediaPlayer.currentPosition / 1000L)
            handler.postDelayed(this, 1000)
        }
    }

    /** Object to hold companion values */
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** seconds per minute */
    private val secondsPerMinute = 60

    /** padding threshold */
    private val paddingThreshold = 10

    /** @return audio duration in whole seconds, rounded up */
    override fun getProgressFraction(): Double {
        val duration = durationEvent.value
        // Divides by 1000.0 before ceil so partial seconds round up: 2500 ms gives 3.0, and a null
        // duration gives 0.0.
        return ceil(duration?.div(1000.0) ?: 0.0)
    }

    /**
     * set audio source
     * @param filePath : filepath
     */
    override fun setAudioSource(filePath: String) {
        // The recorder writes every take to this same file name, so that path is reloaded even
        // when it equals currentFilePath, picking up a new recording.
        val isRecordedAudio = filePath.contains("/address_audio.aac")
        if (isRecordedAudio || filePath != currentFilePath) {
            currentFilePath = filePath
            mediaPlayer.apply {
                prepared = false
                // Resetting, setting the source and starting preparation run together off the main
                // thread; prepared stays false until the prepared listener fires, so play is
                // refused until then.
                launch(Dispatchers.IO + CommonUtils.exceptionHandler) {
                    // The lock stops reset, setDataSource and prepareAsync from two overlapping
                    // calls interleaving on the shared player.
                    synchronized(mediaPlayer) {
                        reset()
                        setDataSource(filePath)
                        prepareAsync()
                    }
                }
                setOnPreparedListener {
                    prepared = true
                }
                // On completion the state goes to 0 and the timer chain stops, while progress
                // keeps its last value.
                setOnCompletionListener {
                    playbackState.value = DEFAULT_VALUE
                    handler.removeCallbacksAndMessages(null)
                    timeLabel.value = ResourceUtils.getString(R.string.time_0000)
                }
                playbackState.value = 99
            }
            // Starts the timer chain 2 s later without clearing earlier callbacks; it runs until a
            // pause, completion, reset or onCleared removes it.
            handler.postDelayed({
                runnableTimer.run()
            }, 2000)
        }
    }

    /**
     * function to format time
     * @param seconds: seconds to be formatted
     * @return : formatted value
     */
    fun formatTime(seconds: Long): String {
        // Minutes are not capped at 59: 75 gives 01:15, 605 gives 10:05 and 3600 gives 60:00.
        val min = seconds.div(secondsPerMinute)
        val sec = seconds.rem(secondsPerMinute)
        val minN = if (min < paddingThreshold) "0".plus(min) else min.toString()
        val secN = if (sec < paddingThreshold) "0".plus(sec) else sec.toString()
        return minN.plus(":").plus(secN)
    }

    /** function to reset player */
    override fun togglePlayback() {
        // Returns the player to idle with no source, so setAudioSource must run again before
        // resetPlayer can play; every observed value goes back to its init value and durationText
        // is cleared.
        handler.removeCallbacksAndMessages(null)
        prepared = false
        mediaPlayer.reset()
        progress.value = DEFAULT_VALUE
        playbackState.value = -1
        timeLabel.value = ResourceUtils.getString(R.string.time_0000)
        stateEvent.value = null
    }

    override fun getPlayPauseState(): MutableLiveData<Int> {
        return playbackState
    }

    /**
     * Hands out the mm:ss label, not a visibility value.
     */
    override fun getSeekBarVisibility(): MutableLiveData<String> {
        return timeLabel
    }

    /**
     * Hands out the duration event.
     */
    override fun getProgressEvent(): SingleLiveEvent<Int> {
        return durationEvent
    }

    /**
     * function to toggle play/pause status
     */
    override fun resetPlayer() {
        // check if AudioFile is prepared
        if (!prepared) {
            CalvizoUiHelpers.showResourceToast(R.string.error_try_again, 1, "getString(...)")
            return
        }

        // playPause
        if (mediaPlayer.isPlaying) {
            if (mediaPlayer.isPlaying) {
                handler.removeCallbacksAndMessages(null)
                playbackState.value = 0
                mediaPlayer.pause()
            }
        } else {
            // Clearing before posting keeps a resumed play from running two timer chains; posting
            // at once updates the label right away.
            handler.removeCallbacksAndMessages(null)
            mediaPlayer.start()
            playbackState.value = 1
            handler.post(runnableTimer)
        }
    }

    override val durationText: LiveData<String?>
        get() = stateEvent

    override val playPauseButtonState: MutableLiveData<*>
        get() = playbackState

    /**
     * The contract's togglePlay maps to the full reset in togglePlayback; play and pause are
     * handled by resetPlayer.
     */
    override fun togglePlay() {
        togglePlayback()
    }

    /**
     * Seconds of the clip played so far; null until the clip is prepared.
     */
    override fun getPlayedDurationInSeconds(): Double? =
        if (prepared) mediaPlayer.currentPosition / 1000.0 else null

    override fun onCleared() {
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.apply {
            // stop is called only after preparation; release runs in every case, after which
            // mediaPlayer must not be used.
            if (prepared) stop()
            release()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks only when the user lets go of the thumb; a null seek bar does nothing.
        seekBar?.progress?.let {
            mediaPlayer.seekTo(it)
        }
    }

    /**
     * Launches default to the main thread; setAudioSource overrides this with the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Main
}
