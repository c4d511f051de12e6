package com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.lib.R

/**
 * Holds icons for one player instance; they are loaded lazily on first use. As on the other
 * video snippets, the sound-on speaker (EA61) shows while sound plays and the muted speaker
 * (EA60) while it is muted, both white over the video.
 */
class VideoPlayerHelper {
    var retryCount: Int = 0
    val muteIcon = lazy { ZIconData.create(IconData("EA61"), colorStartKeyRes = R.color.sushi_white) }
    val unmuteIcon = lazy { ZIconData.create(IconData("EA60"), colorStartKeyRes = R.color.sushi_white) }
}
