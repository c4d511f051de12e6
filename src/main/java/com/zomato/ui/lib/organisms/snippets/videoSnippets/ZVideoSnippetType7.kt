package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A video over a background image: the clips of [VideoSnippetDataType7] (its local media files
 * under its directory host, or the video's local names, or else the video's url) play one after
 * the other in a loop, silent unless the video's config enables sound. The background image shows
 * under the player until the video draws.
 *
 * The list starts and pauses the player through [player] (VideoSnippetType7VR's payloads) and
 * releases it with [releasePlayer]; with a [lifecycleOwner] the player also pauses with the screen,
 * resumes as the data asks and is released when the screen is destroyed. Every playback state
 * change goes to [interaction].
 */
class ZVideoSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType7>, Player.Listener {

    /** Told of each playback state change of the snippet's player. */
    interface Interaction {
        fun onPlaybackStateChanged(
            imageView: ImageView,
            playerView: PlayerView,
            snippetData: VideoSnippetDataType7?,
            player: ExoPlayer?,
            mediaSource: MediaSource,
            playbackState: Int,
        )
    }

    var interaction: Interaction? = null

    /** The screen whose pause, resume and destroy the player follows; may be null. */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field?.lifecycle?.removeObserver(lifecycleObserver)
            field = value
            value?.lifecycle?.addObserver(lifecycleObserver)
        }

    val bgImage: ZRoundedImageView = ZRoundedImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val playerView: PlayerView = PlayerView(context).apply {
        useController = false
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    var player: ExoPlayer? = null
        private set

    var videoData: VideoSnippetDataType7? = null
        private set

    private var mediaSource: MediaSource? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            player?.playWhenReady = false
        }

        override fun onResume(owner: LifecycleOwner) {
            player?.playWhenReady = videoData?.playWhenReady == true
        }

        override fun onDestroy(owner: LifecycleOwner) {
            releasePlayer()
            owner.lifecycle.removeObserver(this)
        }
    }

    init {
        addView(bgImage, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setData(t: VideoSnippetDataType7?) {
        videoData = t
        ViewUtils2.loadImage(bgImage, t?.bgImage, null)
        releasePlayer()
        if (t == null) return
        val source = createMediaSource(t) ?: return
        mediaSource = source
        player = ExoPlayer.Builder(context).build().also {
            it.addListener(this)
            it.repeatMode = Player.REPEAT_MODE_ALL
            it.volume = if (t.videoData?.snippetVideoConfig?.isSoundEnabled == true) 1f else 0f
            it.setMediaSource(source)
            it.playWhenReady = t.playWhenReady
            it.prepare()
        }
        playerView.player = player
    }

    /** Stops and frees the player; the next [setData] builds a new one. */
    fun releasePlayer() {
        player?.let {
            it.removeListener(this)
            it.release()
        }
        player = null
        mediaSource = null
        playerView.player = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val source = mediaSource ?: return
        interaction?.onPlaybackStateChanged(bgImage, playerView, videoData, player, source, playbackState)
    }

    /**
     * One source for all the clips: the data's media files (each under the directory host), else
     * the video's local names under the same host, else the video's url; null when there is none.
     */
    private fun createMediaSource(data: VideoSnippetDataType7): MediaSource? {
        val localPaths = data.mediaFilePaths.takeIf { it.isNotEmpty() }
            ?: data.videoData?.localNameList?.takeIf { it.isNotEmpty() }
        val uris = localPaths?.map { Uri.parse(data.directoryHost + it) }
            ?: listOfNotNull(data.videoData?.url?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) })
        if (uris.isEmpty()) return null
        val factory = DefaultMediaSourceFactory(context)
        val sources = uris.map { factory.createMediaSource(MediaItem.fromUri(it)) }
        if (sources.size == 1) return sources.first()
        val builder = ConcatenatingMediaSource2.Builder().useDefaultMediaSourceFactory(context)
        sources.forEach { builder.add(it) }
        return builder.build()
    }
}
