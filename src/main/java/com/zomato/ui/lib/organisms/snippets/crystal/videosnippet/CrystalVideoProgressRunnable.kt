/*
 * Drives periodic progress updates: each run calls the snippet's progressUpdateRunnable, if set,
 * then posts itself on videoProgressHandler after UPDATE_PLAYBACK_INFO_DELAY, so it repeats while
 * the handler keeps it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

internal class CrystalVideoProgressRunnable(
    private val snippet: CrystalVideoSnippetType1,
    private val mode: Int
) : Runnable {

    override fun run() {
        // Both branches run the same two steps, so mode does not change the behavior.
        when (mode) {
            0 -> {
                snippet.progressUpdateRunnable?.run()
                snippet.videoProgressHandler.postDelayed(
                    this,
                    snippet.UPDATE_PLAYBACK_INFO_DELAY
                )
            }
            else -> {
                snippet.progressUpdateRunnable?.run()
                snippet.videoProgressHandler.postDelayed(
                    this,
                    snippet.UPDATE_PLAYBACK_INFO_DELAY
                )
            }
        }
    }
}
