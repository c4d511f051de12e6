/*
 * Suspending extensions on ZStoryFragmentType4; clearCurrentVibeProgressDelayed waits 100 ms
 * before showing the placeholder.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.delay

suspend fun ZStoryFragmentType4.clearCurrentVibeProgressDelayed() {
    delay(100L)
    binding!!.placeholderView.visibility = View.VISIBLE
}

suspend fun ZStoryFragmentType4.showVolumeIconDelayed() {
    animateVolumeIcon()
}
