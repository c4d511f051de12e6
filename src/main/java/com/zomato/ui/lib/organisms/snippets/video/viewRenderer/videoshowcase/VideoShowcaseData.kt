package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

/**
 * Video of the showcase card: the selective-controls video data its controls view binds, filled
 * from the snippet's network video by [ZVideoShowcaseSnippetData.setFrom].
 */
class VideoShowcaseData : VideoSelectiveControlsType1Data()
