package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Card data with the spacing of its subtitle rows: the gap between vertical subtitles and the
 * size of a subtitle's prefix image (pixels, filled in by the screen).
 */
interface ResCardInfoProvider {
    var verticalSubtitleSpacing: Int
    var defaultSubtitlePrefixImageSize: Int
}
