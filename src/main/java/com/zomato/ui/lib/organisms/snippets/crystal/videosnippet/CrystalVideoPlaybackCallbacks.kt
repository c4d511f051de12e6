package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

internal class CrystalVideoPlaybackCallbacks(
    private val snippet: CrystalVideoSnippetType1
) : MediaSnippetType1ViewModel.VideoEventListener {

    override fun handleExplicitPlay() {}

    override fun onRenderedFirstFrame() {}

    /**
     * The same stored duration is passed as both the played and the total duration, because the
     * video has ended.
     */
    override fun handleVideoEnded() {
        val type = snippet
        val playDuration = type.currentData?.totalVideoDuration
        val totalDuration = type.currentData?.totalVideoDuration
        
        type.trackPlayDuration(playDuration, totalDuration)
        
        val snippetData = type.currentData
        if (snippetData != null) {
            snippetData.hasPlaybackEnded = true
        }
        
        // The icon is set to the not-playing state. The second argument to
        // handleVideoControlsVisibility is false here; the ready-state path calls it with only one
        // argument.
        type.setIconVisibility(false)
        type.handleVideoControlsVisibility(true, false)
        
        val snippetData2 = type.currentData
        val data = snippetData2?.videoData?.media?.mediaData
        // Only network videos have a URL, so the interaction is notified only for
        // NetworkVideoData.
        val url = (data as? NetworkVideoData)?.url
        
        if (url != null) {
            val interaction = type.interaction
            if (interaction != null) {
                interaction.onVideoEnded(url)
            }
        }
    }
}
