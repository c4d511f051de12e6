/*
 * Smooth scroller that puts the target view at the list's top, shifted by offset pixels.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class OffsetSmoothScroller(
    private val offset: Int,
    private val scrollDuration: Int?,
    context: Context?
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
    /**
     * Ignores dx and returns the same time for any distance, scrollDuration or 100 when that is
     * null.
     */
    override fun calculateTimeForScrolling(dx: Int): Int = scrollDuration ?: 100
    /**
     * An offset of 50 adds 50 pixels to the start-aligned scroll distance.
     */
    override fun calculateDyToMakeVisible(
        view: View,
        snapPreference: Int
    ): Int = super.calculateDyToMakeVisible(view, snapPreference) + offset
}
