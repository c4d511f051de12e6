/*
 * Declares the callbacks a story player raises on start, pause changes and dismissal.
 */
package com.zomato.android.zcommons.zStories

interface ZStoryPlayerListener {

    fun onDismiss()

    fun onPauseChanged(pause: Boolean)

    fun onStoryStarted()

}
