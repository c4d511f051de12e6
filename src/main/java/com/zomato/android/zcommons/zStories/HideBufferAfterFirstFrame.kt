/*
 * Waits 200 ms, then hides the background image if it exists.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import kotlinx.coroutines.delay

suspend fun ZStoryFragmentType3.hideBufferAfterFirstFrame(){
    delay(200L)
    bgImage?.visibility = View.GONE
}
