package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * Video of the showcase card: the all-controls video data, filled from the snippet's network
 * video by [ZVideoShowcaseSnippetData.setFrom].
 */
class VideoShowcaseData : VideoAllControlsType1Data()
