package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Snippet data that shows a vertical list of subtitles under its title.
 */
interface BaseSnippetData2 {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
}
