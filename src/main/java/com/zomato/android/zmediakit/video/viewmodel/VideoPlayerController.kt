/*
 * Plays one video with ExoPlayer and reports its progress to PlaybackCallbacks. initializePlayer
 * releases any previous player and builds a new one. It reads videoData's URL through a
 * CacheDataSource factory that all controllers share, starts at the given position, and then
 * attaches playerListener. play() builds the player on first use, starting from resumePosition.
 * When playback starts, playerListener sends the position to the callbacks once a second on the
 * main thread; pausing or an error stops these updates. The playWhenReady field stores the last
 * play or pause request, and each new player starts with it.
 */
package com.zomato.android.zmediakit.video.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.zomato.android.zmediakit.utils.CacheProvider
import com.zomato.android.zmediakit.video.model.ZBaseVideoData

open class VideoPlayerController(val appContext: Context, val interaction: PlaybackCallbacks) {

    /**
     * Null until initializePlayer runs with a video URL set.
     */
    var player: ExoPlayer? = null
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Start position in milliseconds, used only when play() has to create the player.
     */
    var resumePosition: Long = 0
    var playWhenReady: Boolean = false
    val playerListener = object : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // Loading changes are not reported to the callbacks.
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                interaction.onPlaying()
                // Clearing pending posts first keeps a single ticker chain running, even if
                // playback starts again without a pause in between.
                handler.removeCallbacksAndMessages(null)
                handler.post(progressTicker)
            } else {
                interaction.onPaused()
                handler.removeCallbacksAndMessages(null)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // 3 is Player.STATE_READY. Once media is ready, the callbacks get the position,
                // duration and volume in one pass.
                3 -> {
                    interaction.onPositionChanged(player?.currentPosition ?: 0L)
                    interaction.onDurationChanged(player?.duration)
                    interaction.onVolumeChanged(player?.volume ?: 0f)
                }
                // 4 is Player.STATE_ENDED. The video rewinds to 0 and the play request is cleared,
                // so the next play() starts over from the beginning.
                4 -> {
                    playWhenReady = false
                    player?.playWhenReady = false
                    player?.seekTo(0)
                }
                else -> {}
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            interaction.onError()
            // Stops the progress ticker, because no pause event may follow an error.
            handler.removeCallbacksAndMessages(null)
        }

        override fun onVolumeChanged(volume: Float) {
            interaction.onVolumeChanged(volume)
        }
    }
    var videoData: ZBaseVideoData? = null
    val progressTicker =
        object : Runnable {
            override fun run() {
                interaction.onPositionChanged(player?.currentPosition ?: 0L)
                // Posts itself again every 1000 ms. Only removeCallbacksAndMessages on the handler
                // ends the chain.
                handler.postDelayed(this, 1000)
            }
        }

    interface PlaybackCallbacks {
        fun onLoadingStarted()
        fun onPositionChanged(position: Long)
        fun onDurationChanged(duration: Long?)
        fun onVolumeChanged(volume: Float)
        fun onPlaying()
        fun onPaused()
        fun onEnded()
        fun onError()
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun initializePlayer(position: Long) {
            // With no URL this does nothing and leaves the old player in place.
            if (videoData?.url != null) {
                // The previous player is stopped and released before being replaced, so only one
                // player holds decoder resources.
                player?.stop()
                player?.release()
                player?.removeListener(playerListener)
                player = null
                player = ExoPlayer.Builder(appContext).build()
                // The cache-backed data source factory is shared and created only once.
                synchronized(CacheProvider::class.java) {
                    if (CacheProvider.cacheDataSourceFactory == null) {
                        val upstreamFactory = CacheProvider.getDataSourceFactory()?.let {
                            DefaultDataSource.Factory(appContext, it)
                        }
                        val cache = CacheProvider.getCache(appContext)
                        val cacheWriteDataSinkFactory = CacheDataSink.Factory()
                        CacheProvider.cacheDataSourceFactory = CacheDataSource.Factory()
                            .apply {
                                // If getCache returns null, no cache is set on either factory.
                                cache?.let {
                                    this.setCache(it)
                                    cacheWriteDataSinkFactory.setCache(it)
                                }
                                this.setUpstreamDataSourceFactory(upstreamFactory)
                                this.setCacheWriteDataSinkFactory(cacheWriteDataSinkFactory)
                                // After a cache error, reads go straight to the network.
                                this.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                            }
                    }
                }
                CacheProvider.cacheDataSourceFactory?.let { dataSourceFactory ->
                    videoData?.let {
                        it.url?.let { videoUrl ->
                            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)

                            val mediaItem = MediaItem.Builder()
                                .apply {
                                    setUri(Uri.parse(videoUrl))
                                    // Videos that share a cacheKey share cached data. Without a
                                    // key, the URL itself is the key.
                                    setCustomCacheKey(videoData?.cacheKey ?: videoUrl)
                                }.build()
                            val source = mediaSource.createMediaSource(mediaItem)
                            // position is in milliseconds.
                            player?.setMediaSource(source, position)
                        }
                    }
                }
                player?.prepare()
                // A rebuilt player takes over the last play or pause request.
                player?.setPlayWhenReady(playWhenReady)
                player?.addListener(playerListener)
            }
    }


    fun isPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * Mutes a playing video that has sound and gives full volume back to a muted one. The player
     * reports the new volume through its listener, which updates the sound icon.
     */
    fun toggleVolume() {
        val currentPlayer = player ?: return
        // Only a volume of exactly 0 becomes 1. For example, 0.4 drops to 0.
        currentPlayer.volume = if (currentPlayer.volume == 0f) 1f else 0f
    }

    /**
     * Pauses a playing video and plays a paused or stopped one, as the play button's tap asks.
     */
    fun toggle() {
        if (isPlaying()) {
            playWhenReady = false
            player?.setPlayWhenReady(false)
        } else {
            play()
        }
    }

    fun play() {
        playWhenReady = true
        // If videoData has no URL, player stays null and the calls below do nothing.
        if (player == null) {
            initializePlayer(resumePosition)
        }
        // After stop() or an error the player is idle and must be prepared again before it can
        // play.
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.setPlayWhenReady(true)
    }
}
