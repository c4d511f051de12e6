package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.zomato.ui.lib.data.media.Media

/**
 * What the V4 image-text type 5 snippet data carries on top of its shared snippet interfaces: the
 * media it shows, the id it is tracked under, the sizing its list layout gives it (layout type,
 * available and image width, aspect ratio, items per screen) and its tracking switches.
 */
interface V4Type5DataInterface : AvailableWidthProvider {
    val media: Media?
    var id: String?
    var layoutType: String?
    override var availableWidth: Int?
    var imageWidth: Int?
    var aspectRatio: Float?
    var noOfItemsPerScreen: Float?
    var disableSnippetImpressionTracking: Boolean?
    var disableSnippetClickTracking: Boolean?

    /** Whether impressions of this snippet are not to be tracked. */
    fun disableImpressionTracking(): Boolean

    /** Whether clicks on this snippet are not to be tracked. */
    fun disableClickTracking(): Boolean
}
