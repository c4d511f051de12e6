/*
 * Hooks that a swipe touch listener queries for permissions and distances, and notifies of swipe
 * progress and completion.
 */
package com.zomato.android.zcommons.aerobar

interface AeroBarInteraction {
    fun isInteractive(): Boolean

    fun canSwipeLeft(): Boolean

    fun canSwipeRight(): Boolean

    fun onSwipeOffset(offset: Float): Boolean

    fun onSwipeProgress(data: AeroBarData?)

    fun onSwipeCompleted(data: AeroBarData?)

    fun getSwipeDistance(): Float

    fun getSwipeWidth(): Int
}
