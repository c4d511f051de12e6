/*
 * Drives one audio clip with a single MediaPlayer and exposes its state to the UI through
 * LiveData. A remote source only marks the clip as not downloaded, and togglePlayback then asks
 * for a download; preparing the file is left to a later preparePlayer call. A local source is
 * prepared at once. While the clip plays, a main-thread handler loop refreshes the position and
 * time text every second, and pause, completion, reset and onCleared stop that loop. Play, pause,
 * seek, completion and preparation failure also post an analytics event pair for the host to
 * forward.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.init.AtomicLibInit

open class AudioPlayerViewModel2(autoPlay: Boolean) :
    ViewModel(),
    AudioPlayerContract {

    // Play states: -2 not downloaded, 99 downloading, -1 idle, 0 paused, 1 playing
    override val playState = MutableLiveData<Int>()
    override val currentPosition = MutableLiveData<Int>()
    override val seekPosition = MutableLiveData<Int>()
    override val timeText = MutableLiveData<String>()
    /**
     * A Void value carries no data, but assigning null still notifies active observers, so this
     * works as a one-shot reset pulse.
     */
    override val resetSignal = MutableLiveData<Void?>()
    override val analyticsEvents = MutableLiveData<Pair<String, HashMap<String, String>>>()
    override val downloadRequest = MutableLiveData<Boolean?>()

    /**
     * One player instance serves every source: preparePlayer resets it instead of creating a new
     * one, and onCleared releases it.
     */
    val mediaPlayer = MediaPlayer()
    /**
     * Bound to the main looper, so the ticker runs on the thread where setValue is allowed.
     */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private var filePath: String? = null

    init {
        currentPosition.value = DEFAULT_POSITION
        playState.value = -1
        timeText.value = AtomicLibInit.getString(R.string.chat_sdk_audio_time_default)
        // Attributes are applied once here, before any data source is set on the player.
        mediaPlayer.setAudioAttributes(
            AudioAttributes
                .Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
    }

    // Public API methods
    override fun setAudioSource(filePath: String) {
        this.filePath = filePath
        // Remote URLs are not prepared here: the state becomes -2, and togglePlayback turns the
        // next tap into a download request.
        if (URLUtil.isNetworkUrl(filePath)) {
            playState.value = -2
        } else {
            preparePlayer(this.filePath, false)
        }
    }

    override fun preparePlayer(filePath: String?, autoPlay: Boolean) {
        try {
            // A null path returns without touching the state or the stored path.
            if (filePath == null) return
            this.filePath = filePath
            mediaPlayer.apply {
                // reset returns the player to idle, so setDataSource is accepted even when an
                // earlier clip was loaded.
                reset()
                setDataSource(filePath)
                prepareAsync()
                setOnErrorListener(PlayerErrorListener(this@AudioPlayerViewModel2))
                setOnPreparedListener(PlayerPreparedListener(this@AudioPlayerViewModel2, autoPlay))
                // Completion stops the ticker and sets the state to idle, but it leaves
                // currentPosition and timeText at their last values.
                setOnCompletionListener {
                    handler.removeCallbacksAndMessages(null)
                    resetToIdle()
                    analyticsEvents.value =
                        "AudioPlayerView: Player completed" to hashMapOf(
                            "file_path" to filePath
                        )
                }
            }
        } catch (e: Exception) {
            // A failure in reset, setDataSource or prepareAsync lands here: the state falls back
            // to idle and an event with empty params is posted.
            playState.value = -1
            ChatUiKit.logException(e)
            analyticsEvents.value = "AUDIO_MEDIA_OBJECT_PREP_EXCEPTION" to hashMapOf()
        }

    }

    fun startPlayback() {
        // Set state to playing
        mediaPlayer.start()
        playState.value = 1

        // A clip that played to the end reports its position equal to its duration, and treating
        // that as 0 makes the next start count as a fresh play. For example, duration 30000 and
        // position 30000 give elapsed 0 and AUDIO_EVENT_PLAY, while position 12000 gives
        // AUDIO_EVENT_RESUME with playback_time 12000.
        val elapsed =
            if (mediaPlayer.currentPosition == mediaPlayer.duration) 0 else mediaPlayer.currentPosition

        val duration = mediaPlayer.duration.toString()
        val analyticsEvent = if (elapsed == 0) {
            "AUDIO_EVENT_PLAY" to hashMapOf("playback_length" to duration)
        } else {
            "AUDIO_EVENT_RESUME" to hashMapOf(
                "playback_time" to elapsed.toString(),
                "playback_length" to duration
            )
        }

        analyticsEvents.value = analyticsEvent

        // Clearing pending callbacks first keeps only one ticker loop alive, even if startPlayback
        // is called twice.
        handler.removeCallbacksAndMessages(null)
        handler.post(object : Runnable {
            override fun run() {
                val position =
                    if (mediaPlayer.currentPosition == mediaPlayer.duration) 0 else mediaPlayer.currentPosition
                currentPosition.value = position
                timeText.value = ChatDateFormatUtils.formatElapsedSeconds(position.toLong())
                // Continue the loop
                handler.postDelayed(this, 1000)
            }
        })
    }

    override fun resetPlayer() {
        // Remove callbacks, reset the media player, and set initial state
        handler.removeCallbacksAndMessages(null)
        // Unlike stopPlayback, this drops the loaded source, so playback needs another
        // preparePlayer call.
        mediaPlayer.reset()
        currentPosition.value = DEFAULT_POSITION
        playState.value = -1
        timeText.value = AtomicLibInit.getString(R.string.chat_sdk_audio_time_default)

        // Notify UI to reset visual elements if needed
        resetSignal.value = null
    }

    override fun resetToIdle() {
        playState.value = -1
    }


    // Media Player Actions
    override fun togglePlayback() {
        if (playState.value == -2) {
            // postValue delivers later on the main thread, so playState.value still reads -2 right
            // after this call. Once 99 lands, later taps do nothing until setDownloadPending or
            // another call changes the state.
            downloadRequest.postValue(true)
            playState.postValue(99)
        } else if (playState.value != 99) {
            if (mediaPlayer.isPlaying) pause() else startPlayback()
        }
    }


    override fun stopPlayback() {

        val wasPlaying = mediaPlayer.isPlaying
        pause()
        // The playing state is read before pause(), so a clip that was playing is rewound.
        if (wasPlaying) mediaPlayer.seekTo(0)
        currentPosition.value = DEFAULT_POSITION
        // The label shows the last seekPosition, or 0 when none was set, rather than the player's
        // own position.
        timeText.value =
            ChatDateFormatUtils.formatElapsedSeconds(seekPosition.value?.toLong() ?: 0)

    }

    /**
     * This only records the position and updates the label; the player is moved only in
     * onStopTrackingTouch.
     */
    override fun updateSeekPosition(position: Int) {
        seekPosition.value = position
        timeText.value = ChatDateFormatUtils.formatElapsedSeconds(position.toLong())

    }

    override fun onCleared() {
        super.onCleared()
        // The ticker is removed before release, so no queued run reads the released player.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.apply {
            stop()
            release()
        }
    }

    // Seekbar functionality
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Dragging pauses playback. onStopTrackingTouch seeks but does not restart, so the clip
        // stays paused after a drag.
        pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.apply {
            val newProgress = this.progress
            mediaPlayer.seekTo(newProgress)

            timeText.value = ChatDateFormatUtils.formatElapsedSeconds(newProgress.toLong())

            analyticsEvents.value = "AUDIO_EVENT_SEEK" to
                    hashMapOf(
                        "playback_length" to mediaPlayer.duration.toString(),
                        "playback_time" to mediaPlayer.currentPosition.toString(),
                    )

        }

    }

    override fun pause() {
        // Does nothing when the clip is not playing, so no pause event is posted for an idle or
        // already paused clip.
        if (!mediaPlayer.isPlaying) return

        handler.removeCallbacksAndMessages(null)
        playState.value = 0
        mediaPlayer.pause()

        analyticsEvents.value = "AUDIO_EVENT_PAUSE" to
                hashMapOf(
                    "playback_length" to mediaPlayer.duration.toString(),
                    "playback_time" to mediaPlayer.currentPosition.toString(),
                )
    }

    override fun setDownloadPending(isPending: Boolean) {

        // false returns the state to -2 rather than idle, so the next tap issues another download
        // request.
        playState.value = if (isPending) {
            99
        } else {
            -2
        }
    }

    class AudioPlayerViewModelFactory(
        val autoPlay: Boolean,
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is ignored: this always builds AudioPlayerViewModel2 and casts it
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioPlayerViewModel2(
            autoPlay
        ) as T
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0

    }
}
