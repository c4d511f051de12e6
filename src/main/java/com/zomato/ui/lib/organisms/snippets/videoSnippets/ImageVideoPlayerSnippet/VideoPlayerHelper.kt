package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import com.zomato.performance.utils.DefaultValueProvider

/**
 * Holds icons for one player instance; they are loaded lazily on first use.
 */
class VideoPlayerHelper {
    var retryCount: Int = 0
    val muteIcon = lazy { DefaultValueProvider.getMuteIcon() }
    val unmuteIcon = lazy { DefaultValueProvider.getUnmuteIcon() }
}
