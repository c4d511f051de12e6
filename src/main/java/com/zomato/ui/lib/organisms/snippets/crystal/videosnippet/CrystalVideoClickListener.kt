/*
 * Maps a tap to the snippet by action code: codes 0 to 6 each call one snippet handler, and any
 * other code tracks the snippet's button data and sends that button's click action to the
 * interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Dispatches a click to one of the snippet's handlers, selected by [actionCode].
 */
internal class CrystalVideoClickListener(
    private val snippet: CrystalVideoSnippetType1,
    private val actionCode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionCode) {
            0 -> {
                // With no interaction the tap is dropped; with no currentData a null click action
                // is passed.
                snippet.interaction?.onCrystalVideoSnippetType1Clicked(snippet.currentData?.clickAction)
            }
            1 -> {
                snippet.handleVideoControlsVisibility(true)
            }
            2 -> {
                snippet.handlePlayPauseTap()
            }
            3 -> {
                snippet.handlePlayTap()
            }
            4 -> {
                snippet.handleSoundTap()
            }
            5 -> {
                snippet.applySoundStateSilently()
            }
            6 -> {
                snippet.handleFullScreenTap()
            }
            else -> {
                // Tracking runs before the click action is sent, and is skipped when no tracking
                // provider is created.
                AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(snippet.currentData?.buttonData)
                snippet.interaction?.onClickActionTriggered(snippet.currentData?.buttonData?.clickAction)
            }
        }
    }
}
