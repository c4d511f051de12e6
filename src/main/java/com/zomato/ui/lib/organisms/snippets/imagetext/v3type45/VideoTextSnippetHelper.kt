/*
 * Video helper that only hands its VideoViewInteraction to BaseVideoViewModelHelper and adds no
 * behaviour of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction

class VideoTextSnippetHelper(videoViewInteraction: VideoViewInteraction) :
    BaseVideoViewModelHelper(videoViewInteraction)
