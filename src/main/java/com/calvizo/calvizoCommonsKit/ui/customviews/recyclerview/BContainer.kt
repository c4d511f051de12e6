/*
 * Pauses and restarts the playback of PlaybackLifecycle view holders based on scroll state and on
 * how much of each item is visible. onScrollStateChanged registers holders that are more than 75%
 * visible into a set and starts the unprepared ones. It pauses holders that are less visible,
 * pauses every registered holder while scrolling, and passes the state on to nested BContainers.
 * The attach and detach callbacks then reset or pause registered holders as their views come back
 * or leave, and the set is emptied by clear() or on detach.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.PlaybackLifecycle
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.base.BaseContainerView
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.video.toro.VisibilityCalculator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

open class BContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE
) : Container(context, attrs, defStyleAttr) {

    private val animatorManager: AnimatorManager by lazy {
        AnimatorManager()
    }

    inner class AnimatorManager {
        /**
         * Holders that have been seen more than 75% visible; they stay in the set across recycling
         * until it is cleared.
         */
        val players: Lazy<MutableSet<PlaybackLifecycle>> = lazy { mutableSetOf() }
    }

    /**
     * When set, the list keeps the views of every item it holds instead of RecyclerView's default
     * two, so items scrolled out come back without being bound again.
     */
    var shouldCacheViews: Boolean = false
        set(value) {
            field = value
            // The item count is read only here, so the cache covers the items present when the
            // flag is set; with no adapter it stays at 2.
            setItemViewCacheSize(if (value) adapter?.itemCount ?: DEFAULT_VIEW_CACHE_SIZE else DEFAULT_VIEW_CACHE_SIZE)
        }

    companion object {
        private const val DEFAULT_STATE = 0

        /** RecyclerView's own view cache size. */
        private const val DEFAULT_VIEW_CACHE_SIZE = 2
    }


    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val player = getChildViewHolder(child) as? PlaybackLifecycle
        player?.let {
            // Holders that have never been registered are left for the next scroll-state change to
            // handle.
            if (it in animatorManager.players.value) {
                // An item that is 80% visible while the list is idle restarts; while the list is
                // scrolling, the same item is only paused.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                    VisibilityCalculator.calculateVisibility(
                        child,
                        this
                    ) > 0.75f
                ) {
                    it.resetPlayback()
                } else {
                    /*
                    * Reset is not called since the scrolling is yet to make the items visible.
                    * Once the scroller is IDLE, we'll call the reset method
                    * */
                    it.onPause2()
                }
            }
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val player = getChildViewHolder(child) as? PlaybackLifecycle
        // Every detaching holder is paused, whether or not it is registered.
        player?.onPause2()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Forgets all holders once the container leaves the window.
        animatorManager.players.value.clear()
    }

    fun clear() {
        animatorManager.players.value.clear()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        layoutManager?.let {
            for (i in 0 until childCount){
                it.getChildAt(i)?.let {
                    (it as? BaseContainerView<*>)?.recyclerView?.let { it as? BContainer }?.onScrollStateChanged(state)
                    (findContainingViewHolder(it) as? PlaybackLifecycle)?.let{ player ->
                        if (VisibilityCalculator.calculateVisibility(
                                it,
                                this
                            ) > 0.75f
                        ) {
                            if (player !in animatorManager.players.value) {
                                animatorManager.players.value.add(player)
                            }
                            // Only unprepared holders are reset, so a holder that is already
                            // prepared is not restarted.
                            if (!player.isPrepared()) {
                                player.resetPlayback()
                            }
                        } else {
                            player.onPause2()
                        }
                    }
                }
            }
        }
        val currentPlaybackPlayers = animatorManager.players.value.toList()
        // On dragging or settling, this pauses every registered holder, including any just reset
        // above, so playback only continues after an idle state.
        if (currentPlaybackPlayers.size >= 1 && state != RecyclerView.SCROLL_STATE_IDLE) {
            for (i in 0 until currentPlaybackPlayers.size){
                // Each pass copies the set into a new list and reads index i from it through
                // getItemSafely.
                CommonUtils.getItemSafely(i, ArrayList(animatorManager.players.value))?.let{
                    it.onPause2()
                }
            }
        }
    }
}
