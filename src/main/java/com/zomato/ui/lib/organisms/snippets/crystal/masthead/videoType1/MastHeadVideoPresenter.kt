/*
 * Subclasses MediaSnippetType1ViewModel without overriding anything, so it passes the video view,
 * video data and listener straight to the parent and keeps all of the parent's behavior.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1ViewModel

class MastHeadVideoPresenter(
    videoView: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    listener: MediaSnippetType1ViewModel.VideoEventListener
) : MediaSnippetType1ViewModel(videoView, data, listener)
