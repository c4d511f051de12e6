/*
 * Wraps an ExoPlayer-backed playable with audio-focus handling and per-video bitrate setup. play()
 * reconfigures the bandwidth meter when BitrateStats reports a new uri, creates and prepares the
 * media source on first use, starts playback, then creates an AudioFocusHelper from the player
 * view's context if none exists and may request transient focus. mute() abandons focus, unmute()
 * may request it again, and pause() stops playback and drops the helper, so the next play() builds
 * a fresh one. The Builder makes instances for a Playable container, using a player helper from
 * ZToroManager or a hardware-decoding ZToroPlayerFactory.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.media.AudioManager
import android.net.Uri

import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ConfiguredPlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ThrottledBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BitrateStats
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusCallback
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusHelper

/**
 * audioFocusEnabled only gates the focus requests in play() and unmute(); mute() abandons focus
 * whenever a helper exists, whatever this flag says.
 */
class ZExoPlayerViewHelper(
    container: Playable,
    uri: Uri?,
    sourceFactory: ConfiguredPlayerHelper,
    autoPlay: Boolean,
    val audioFocusEnabled: Boolean
) : ExoPlayerWrapper(container, uri, null, sourceFactory, autoPlay), AudioFocusCallback {

    /**
     * Created lazily in play() with this helper as its callback, and set back to null in pause();
     * while it is null, every focus request and abandon call is skipped through safe calls.
     */
    var audioFocusHelper: AudioFocusHelper? = null

    /**
     * Copied onto the ThrottledBandwidthMeter each time a new uri starts playing.
     */
    var videoConfig: VideoConfig? = null
    var autoPlayEnabled: Boolean = true

    override fun play() {
        val state = playbackState
        val uri = state.uri
        val playerHelper = state.playerHelper
        // The bandwidth meter is only reconfigured when a different uri starts playing
        if (BitrateStats.setUri(uri)) {
            (playerHelper as? ExoPlayerProvider)?.run {
                (config.wrapper.bandwidthMeter as? ThrottledBandwidthMeter)?.run {
                    // Reached only when the player helper is an ExoPlayerProvider and its meter is
                    // a ThrottledBandwidthMeter; for any other helper the setup is skipped without
                    // error.
                    this.useInitialBitrate = true
                    this.videoConfig = this@ZExoPlayerViewHelper.videoConfig
                }
            }
        }

        // Throws IllegalStateException when there is no player, after BitrateStats has already
        // recorded the uri.
        checkNotNull(state.player) { "Playable#play(): Player is null!" }

        // The media source is built once per playback state and then reused; resetPosition is true
        // only when resumeWindow is -1, so a saved window keeps its position, and the player state
        // is never reset here.
        if (state.mediaSource == null) {
            val mediaSource = playerHelper.createMediaSource(uri, state.extension)
            state.mediaSource = mediaSource
            state.player.prepare(mediaSource, state.playbackInfo.resumeWindow == -1, false)
        }
        state.player.playWhenReady = true
        // If the view has no context, no helper is made and the focus request below quietly does
        // nothing.
        if (audioFocusHelper == null) {
            val context = container.getPlayerView().context
            if (context != null) {
                audioFocusHelper = AudioFocusHelper(context, this)
            }
        }
        // Focus is requested only when enabled, the player is audible (volume above 0) and
        // VideoPreferences.globalEnabled is set, so muted playback never takes focus; the
        // request's result is ignored.
        if (audioFocusEnabled) {
            val player = state.player
            checkNotNull(player) { "Playable#getVolume(): Player is null!" }
            if (player.volume > 0f) {
                if (VideoPreferences.globalEnabled) {
                    audioFocusHelper?.audioManager?.requestAudioFocus(
                        audioFocusHelper,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        }

    }


    @Suppress("unused")
    override fun unmute() {
        val state = playbackState
        checkNotNull(state.player) { "Playable#getVolume(): Player is null!" }
        // Volume is set to 1 only when it differs. Unlike play(), focus is then requested without
        // checking VideoPreferences.globalEnabled.
        if (state.player.volume != 1f) {
            checkNotNull(state.player) { "Playable#setVolume(): Player is null!" }
            state.player.volume = 1f
        }
        if (audioFocusEnabled) {
            audioFocusHelper?.audioManager?.requestAudioFocus(
                audioFocusHelper,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * Sets volume to 0 and abandons focus with the helper as listener, so a muted video releases
     * the audio session.
     */
    override fun mute() {
        val state = playbackState
        checkNotNull(state.player) { "Playable#getVolume(): Player is null!" }
        if (state.player.volume != 0f) {
            checkNotNull(state.player) { "Playable#setVolume(): Player is null!" }
            state.player.volume = 0f
        }
        audioFocusHelper?.let {
            it.audioManager.abandonAudioFocus(it)
        }

    }

    /**
     * Clearing the callback before dropping the helper stops later focus changes from calling
     * pause() on this instance; focus itself is not abandoned here.
     */
    override fun pause() {
        if (isPlaying()) {
            checkNotNull(playbackState.player) { "Playable#pause(): Player is null!" }
            playbackState.player.playWhenReady = false
        }
        audioFocusHelper?.let {
            it.callback = null
            audioFocusHelper = null
        }
    }

    /**
     * Set the fields first, then call a build method; container is required by each of them.
     */
    class Builder {
        var container: Playable? = null
        var uri: Uri? = null

        var autoPlay: Boolean = true

        var videoConfig: VideoConfig? = null

        var audioFocusEnabled = true

        fun build(): ZExoPlayerViewHelper? {
            if (this.container == null) {
                return null
            }
            // Both the manager and its player helper come from the player view's context, then
            // construction goes through buildWithSourceFactory.
            val zContext = ZToroManager.getInstance(this.container!!.getPlayerView().context)
            val playerConfig = zContext.createPlayerHelper(zContext.playerConfig)
            return buildWithSourceFactory(playerConfig)
        }

        /**
         * Builds the helper on a player of [ZToroPlayerFactory], whose renderers decode the video
         * in hardware only (no fallback decoder). A container must be set. A [creator] built by
         * the manager lends its settings and config (for example a looping, cached one); without
         * one the manager's default config is used.
         */
        fun useHardwareDecoder(creator: ConfiguredPlayerHelper? = null): ZExoPlayerViewHelper {
            // Unlike build(), a missing container throws IllegalStateException here instead of
            // returning null.
            val container = checkNotNull(this.container) { "ZExoPlayerViewHelper.Builder: no container set" }
            val manager = ZToroManager.getInstance(container.getPlayerView().context)
            val provider = creator as? ExoPlayerProvider
            // Settings and config are taken from the provider separately, each falling back to the
            // manager; a creator that is not an ExoPlayerProvider is ignored entirely.
            return ZExoPlayerViewHelper(
                container,
                uri,
                ZToroPlayerFactory(provider?.settings ?: manager, provider?.config ?: manager.playerConfig),
                autoPlay,
                audioFocusEnabled
            ).apply {
                this.videoConfig = this@Builder.videoConfig
            }
        }

        /**
         * Returns null without a container; otherwise videoConfig is copied onto the new helper
         * after construction.
         */
        fun buildWithSourceFactory(sourceFactory: ConfiguredPlayerHelper): ZExoPlayerViewHelper? {
            if (this.container == null) {
                return null
            }

            return ZExoPlayerViewHelper(
                this.container!!,
                uri,
                sourceFactory,
                autoPlay,
                audioFocusEnabled
            ).apply {
                this.videoConfig = this@Builder.videoConfig
            }
        }
    }


}
