package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View

/**
 * Dispatches a click to one of the snippet's handlers, selected by [actionCode].
 */
internal class CrystalVideoClickListener(
    private val snippet: CrystalVideoSnippetType1,
    private val actionCode: Int
) : View.OnClickListener {

    /**
     * Each listener is built with one fixed action code. Codes 0 to 6 pick a specific handler, and
     * any other value falls through to the button-click handler.
     */
    override fun onClick(view: View) {
        when (actionCode) {
            0 -> {
                CrystalVideoSnippetType1.notifyCardClicked(snippet)
            }
            1 -> {
                // Code 1 only shows the video controls and does not change playback.
                snippet.handleVideoControlsVisibility(true)
            }
            2 -> {
                CrystalVideoSnippetType1.handlePlayPauseTap(snippet)
            }
            3 -> {
                CrystalVideoSnippetType1.handlePlayTap(snippet)
            }
            4 -> {
                CrystalVideoSnippetType1.handleMuteTap(snippet)
            }
            5 -> {
                CrystalVideoSnippetType1.applySoundStateSilently(snippet)
            }
            6 -> {
                CrystalVideoSnippetType1.handleFullScreenTap(snippet)
            }
            else -> {
                CrystalVideoSnippetType1.handleButtonClick(snippet)
            }
        }
    }
}
