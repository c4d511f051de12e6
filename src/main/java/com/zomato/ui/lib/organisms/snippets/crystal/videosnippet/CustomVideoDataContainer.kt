package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that carries a [ContainerVideoData] together with its texts, and keeps the playback
 * state of that video across rebinds: the position reached and whether it played to the end.
 */
interface CustomVideoDataContainer {
    val titleData: TextData?
    val subtitleData: TextData?
    val videoData: ContainerVideoData?
    var currentVideoPosition: Long
    var hasPlaybackEnded: Boolean
}
