package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

/**
 * Holds the stroke settings (rounded corners, stroke) of the video bound to a controls view model;
 * the view model reads its corner radius and stroke from [data], which is null for videos without
 * stroke settings.
 */
class VideoViewStrokeHelperDefaultImpl {
    var data: VideoViewStrokeData? = null
}
