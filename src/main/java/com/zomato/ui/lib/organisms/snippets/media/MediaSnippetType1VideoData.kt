package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Video of the media snippet type 1 and of the headers and stories that reuse its player: the
 * all-controls video data, plus whether playing it takes the audio focus (null means it does).
 */
class MediaSnippetType1VideoData : VideoAllControlsType1Data() {

    var shouldTakeAudioFocus: Boolean? = null
}
