package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import java.lang.ref.WeakReference

/**
 * A RecyclerView that plays its video items: the view holders that are [Playable] are attached to it as
 * they come on screen; once scrolling stops, the visible ones go to [playerSelector], which picks those
 * that play (at most [setMaxPlayerCount] of them), and the rest are paused. The playback info of each
 * item is kept under the key that [cacheManager] gives its order, so a recycled item resumes where it
 * stopped.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** Picks which visible items play; a new selector applies at once. */
    var playerSelector: PlayerSelector = PlayerSelector.DEFAULT
        set(value) {
            field = value
            onPlaybackUpdate()
        }

    /** Keys the saved playback info by item; without one, nothing is kept across recycling. */
    var cacheManager: CacheManager? = null
        set(value) {
            field = value
            playbackInfoCache.clear()
        }

    /** Whether the playing items pause as soon as the list starts scrolling (the selection runs again once it stops). */
    var stopVideosOnScroll: Boolean = false

    /**
     * Whether the container starts the visible items that [playerSelector] picks by itself. When
     * false it still pauses the items that leave the selection, but starting playback is left to
     * the items' owners.
     */
    var autoPlayEnabled: Boolean = true

    /** Set by [stopPlayback]: nothing plays until [startPlayback]. */
    private var playbackStopped = false

    private var maxPlayerCount: Int = Int.MAX_VALUE
    private val playbackHandler = PlaybackHandler()
    private val playbackInfoCache = HashMap<Any, PlaybackInfo>()

    init {
        playbackHandler.handler = Handler(Looper.getMainLooper(), playbackHandler)
    }

    /** The items attached now. */
    val activePlayables: List<Playable>
        get() = playbackHandler.getActivePlayables()

    /** At most [count] items play at the same time. */
    fun setMaxPlayerCount(count: Int) {
        maxPlayerCount = count.coerceAtLeast(0)
        onPlaybackUpdate()
    }

    /** Same as [setMaxPlayerCount]: the device's performance limit on players. */
    fun setPerformanceLimit(limit: Int) = setMaxPlayerCount(limit)

    /** Keeps [info] for the item at [order] (when a [cacheManager] is set). */
    fun savePlaybackInfo(info: PlaybackInfo, order: Number) {
        val key = cacheManager?.getKeyForOrder(order.toInt()) ?: return
        playbackInfoCache[key] = PlaybackInfo(info)
    }

    /** The playback info kept for the item at [order], or a new one (from the start). */
    fun getPlaybackInfo(order: Int): PlaybackInfo {
        val key = cacheManager?.getKeyForOrder(order) ?: return PlaybackInfo()
        return playbackInfoCache[key]?.let { PlaybackInfo(it) } ?: PlaybackInfo()
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val playable = getChildViewHolder(child) as? Playable ?: return
        if (playbackHandler.activePlayables.add(playable)) {
            playable.setContainer(this)
            playable.attachContainer(WeakReference(this), getPlaybackInfo(playable.getPlayOrder()))
        }
        if (scrollState == SCROLL_STATE_IDLE) post { onPlaybackUpdate() }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val playable = getChildViewHolder(child) as? Playable ?: return
        if (!playbackHandler.activePlayables.contains(playable)) return
        savePlaybackInfo(playable.getPlaybackInfo(), playable.getPlayOrder())
        playbackHandler.pausePlayable(playable)
        playbackHandler.releasePlayable(playable)
        playbackHandler.activePlayables.remove(playable)
        playable.setContainer(null)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            onPlaybackUpdate()
        } else if (stopVideosOnScroll) {
            pausePlayingItems()
        }
    }

    /** Lets the visible items that the selector picks play again after [stopPlayback]. */
    fun startPlayback() {
        playbackStopped = false
        onPlaybackUpdate()
    }

    /** Pauses every playing item and keeps them paused until [startPlayback]. */
    fun stopPlayback() {
        playbackStopped = true
        pausePlayingItems()
    }

    private fun pausePlayingItems() {
        for (playable in playbackHandler.getActivePlayables()) {
            if (playable.isPlaying()) playbackHandler.pausePlayable(playable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (playable in playbackHandler.getActivePlayables()) {
            savePlaybackInfo(playable.getPlaybackInfo(), playable.getPlayOrder())
            playbackHandler.pausePlayable(playable)
            playbackHandler.releasePlayable(playable)
            playable.setContainer(null)
        }
        playbackHandler.activePlayables.clear()
    }

    /** Plays the items that the selector picks among the visible ones and pauses the others. */
    fun onPlaybackUpdate() {
        if (playbackHandler.handler == null) return
        if (playbackStopped) return
        val active = playbackHandler.getActivePlayables()
        val visible = ArrayList<Playable?>(active.filter { Common.isPlayableVisible(it) }.sortedWith(Common.playbackOrderComparator))
        val selected = playerSelector.select(this, visible).filterNotNull().take(maxPlayerCount).toSet()
        for (playable in active) {
            if (playable in selected) {
                if (autoPlayEnabled && !playable.isPlaying()) playbackHandler.schedulePlay(playable, 0)
            } else if (playable.isPlaying()) {
                playbackHandler.pausePlayable(playable)
            }
        }
    }
}
