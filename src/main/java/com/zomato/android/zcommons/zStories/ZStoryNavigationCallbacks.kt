/*
 * Callbacks a story screen invokes to pause or resume, or to move to the next or previous page.
 */
package com.zomato.android.zcommons.zStories

interface ZStoryNavigationCallbacks {

    fun onStoryPaused()

    fun onStoryResumed()

    fun onPageNext()

    fun onPagePrevious()
}
