package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * A video view model's start tracking callback (the video, the time from play to the first frame
 * and the video size key), reported as the video's lag: [mode] 1 takes [target] as a
 * [ZVideoTextSnippetType2] and reports through its listener when that listener tracks info rail
 * videos; any other mode takes [target] itself as the [InfoRailInteraction]. Nothing is reported
 * without video data.
 */
class InfoRailCallbackAdapter(
    private val target: Any,
    private val mode: Int
) : (BaseVideoData?, Long?, String) -> Unit {

    override fun invoke(data: BaseVideoData?, duration: Long?, videoSize: String) {
        if (data == null) return
        val interaction = when (mode) {
            1 -> (target as ZVideoTextSnippetType2).listener as? InfoRailInteraction
            else -> target as? InfoRailInteraction
        }
        interaction?.trackVideoLag(data, duration ?: 0L, videoSize)
    }
}
