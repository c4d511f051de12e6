/*
 * Applied to each snippet with its position. The snippet at targetPosition gets the holder as its
 * playback state listener and has its resources released. It is then resumed with the view tree's
 * lifecycle owner, or the process owner if there is none, and auto-scroll is disabled if it is
 * already playing. Every other snippet is stopped and reset. Snippets that are not
 * PlaybackControllers still get the release, resume and reset.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.calvizo.calvizoCommonsKit.ui.PlaybackController
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder

class SnippetVisibilityHandler(
    private val targetPosition: Int,
    private val viewHolder: BCarouselVH
) : (SnippetLifecycleHolder<*>, Int) -> Unit {
    override fun invoke(
        snippet: SnippetLifecycleHolder<*>,
        position: Int
    ) {
        val playbackController =
            snippet
                as?
                PlaybackController
        if (position == targetPosition) {
            playbackController?.setOnStateChangeListener(viewHolder)
            snippet.releaseResources()
            snippet
                .onResume(
                    viewHolder.findViewTreeLifecycleOwner()
                        ?: ProcessLifecycleOwner.get()
                )
            if (playbackController?.isPlaying() == true) {
                viewHolder
                    .currentData
                    ?.let {
                        viewHolder.disableAutoScroll(it)
                    }
            }
        } else {
            playbackController?.stop()
            snippet.resetState()
        }
    }
}
