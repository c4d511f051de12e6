package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Plays one uri in the player view of a [Playable] (a video item of a list): [prepare] takes a player
 * from the [ConfiguredPlayerHelper], binds it to the view and loads the media, resuming from the
 * given [PlaybackInfo]; [play], [pause], [mute] and [unmute] drive it; [releasePlayer] gives the
 * player back, keeping the position for [getLatestPlaybackInfo]. The player's events go to every
 * listener in [eventListeners].
 */
open class ExoPlayerWrapper(
    val container: Playable,
    uri: Uri?,
    extension: String?,
    playerHelper: ConfiguredPlayerHelper,
    var autoPlay: Boolean
) : Player.Listener {

    /**
     * Where the playback of this helper stands: the uri and how it is played, the player while one
     * is held ([player] fails when none is), the prepared media source, and the position to resume.
     */
    class PlaybackState(
        val uri: Uri,
        val extension: String?,
        val playerHelper: ConfiguredPlayerHelper
    ) {
        var exoPlayer: ExoPlayer? = null
        val player: ExoPlayer
            get() = checkNotNull(exoPlayer) { "Player is null: the helper is not prepared" }
        var mediaSource: MediaSource? = null
        var playbackInfo: PlaybackInfo = PlaybackInfo()
    }

    /** The listeners of the player's events, kept across players. */
    class EventListeners {
        val observers: MutableList<Player.Listener> = CopyOnWriteArrayList()
    }

    val playbackState = PlaybackState(uri ?: Uri.EMPTY, extension, playerHelper)

    val eventListeners = EventListeners()

    /** The list the item plays in, while attached to one. */
    var containerRef: WeakReference<Container>? = null

    /** The length of the media in milliseconds, or [C.TIME_UNSET] while unknown. */
    val duration: Long
        get() = playbackState.exoPlayer?.duration ?: C.TIME_UNSET

    /**
     * Takes a player when none is held, binds it to the item's player view and loads the media,
     * resuming from [playbackInfo] when it names a position; playback starts at once with [autoPlay].
     */
    open fun prepare(playbackInfo: PlaybackInfo?, autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (playbackInfo != null) {
            playbackState.playbackInfo = PlaybackInfo(playbackInfo)
        }
        val player = playbackState.exoPlayer ?: acquirePlayer().also {
            playbackState.exoPlayer = it
            it.addListener(this)
        }
        (container.getPlayerView() as? PlayerView)?.let { playerView ->
            if (playerView.player !== player) {
                playerView.player = player
            }
        }
        val info = playbackState.playbackInfo
        val haveResumePosition = info.resumeWindow != PlaybackInfo.INDEX_UNSET
        if (haveResumePosition) {
            player.seekTo(info.resumeWindow, info.resumePosition)
        }
        // An idle player (new, or stopped by an error) loads the media again.
        if (playbackState.mediaSource == null || player.playbackState == Player.STATE_IDLE) {
            val mediaSource = playbackState.playerHelper.createMediaSource(playbackState.uri, playbackState.extension)
            playbackState.mediaSource = mediaSource
            @Suppress("DEPRECATION")
            player.prepare(mediaSource, !haveResumePosition, false)
        }
        if (autoPlay) {
            play()
        }
    }

    /** Starts or resumes playback, preparing first when no player is held. */
    open fun play() {
        if (playbackState.exoPlayer == null || playbackState.mediaSource == null) {
            prepare(null, false)
        }
        playbackState.player.playWhenReady = true
    }

    /** Pauses playback; the player and its position are kept. */
    open fun pause() {
        playbackState.exoPlayer?.playWhenReady = false
    }

    /** Whether the player is set to play. */
    fun isPlaying(): Boolean = playbackState.exoPlayer?.playWhenReady == true

    open fun mute() {
        playbackState.exoPlayer?.volume = 0f
    }

    open fun unmute() {
        playbackState.exoPlayer?.volume = 1f
    }

    /** The position now, in milliseconds (the saved one while no player is held). */
    fun getPosition(): Long = playbackState.exoPlayer?.currentPosition ?: playbackState.playbackInfo.resumePosition

    /** Where the playback stands now: the player's window and position when it can be sought, else the saved ones. */
    fun getLatestPlaybackInfo(): PlaybackInfo {
        playbackState.exoPlayer?.let { player ->
            if (player.playbackState != Player.STATE_IDLE) {
                playbackState.playbackInfo = PlaybackInfo(
                    player.currentMediaItemIndex,
                    if (player.isCurrentMediaItemSeekable) maxOf(0L, player.currentPosition) else PlaybackInfo.TIME_UNSET
                )
            }
        }
        return PlaybackInfo(playbackState.playbackInfo)
    }

    /**
     * Saves the position, unbinds the player from the view and gives it back; the next [prepare]
     * takes another and resumes from the saved position.
     */
    open fun releasePlayer() {
        val player = playbackState.exoPlayer ?: return
        getLatestPlaybackInfo()
        player.removeListener(this)
        (container.getPlayerView() as? PlayerView)?.let { playerView ->
            if (playerView.player === player) {
                playerView.player = null
            }
        }
        playbackState.exoPlayer = null
        playbackState.mediaSource = null
        val helper = playbackState.playerHelper
        val provider = (helper as? ExoPlayerProvider)?.settings
        if (provider != null) {
            provider.releasePlayer(helper, player)
        } else {
            player.release()
        }
    }

    private fun acquirePlayer(): ExoPlayer {
        val helper = playbackState.playerHelper
        return (helper as? ExoPlayerProvider)?.settings?.acquirePlayer(helper) ?: helper.createPlayer()
    }

    // The player's events, passed on to every listener.

    @Deprecated("Deprecated in media3")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        @Suppress("DEPRECATION")
        eventListeners.observers.forEach { it.onPlayerStateChanged(playWhenReady, playbackState) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        eventListeners.observers.forEach { it.onPlaybackStateChanged(playbackState) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        eventListeners.observers.forEach { it.onPlayWhenReadyChanged(playWhenReady, reason) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        eventListeners.observers.forEach { it.onIsPlayingChanged(isPlaying) }
    }

    override fun onRenderedFirstFrame() {
        eventListeners.observers.forEach { it.onRenderedFirstFrame() }
    }

    override fun onPlayerError(error: PlaybackException) {
        eventListeners.observers.forEach { it.onPlayerError(error) }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        eventListeners.observers.forEach { it.onVideoSizeChanged(videoSize) }
    }

    @Deprecated("Deprecated in media3")
    override fun onPositionDiscontinuity(reason: Int) {
        @Suppress("DEPRECATION")
        eventListeners.observers.forEach { it.onPositionDiscontinuity(reason) }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        eventListeners.observers.forEach { it.onPositionDiscontinuity(oldPosition, newPosition, reason) }
    }

    override fun onTracksChanged(tracks: Tracks) {
        eventListeners.observers.forEach { it.onTracksChanged(tracks) }
    }

    override fun onVolumeChanged(volume: Float) {
        eventListeners.observers.forEach { it.onVolumeChanged(volume) }
    }
}
