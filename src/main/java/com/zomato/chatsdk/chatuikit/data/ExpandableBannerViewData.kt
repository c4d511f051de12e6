package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The expandable banner at the top of the chat: a header (title and subtitle) and a body shown
 * in the expanded panel, which starts open when [isExpandable] is true; its background and border
 * colours, and the share of the screen ([heightRatio]) the panel may take.
 */
data class ExpandableBannerViewData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val isExpandable: Boolean? = null,
    val heightRatio: Float? = null,
    val bodyItems: TextData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null
) : Serializable {

    /** The header's title; the same as [title]. */
    val headerTitle: TextData?
        get() = title

    /** The header's subtitle; the same as [subtitle]. */
    val headerSubtitle: TextData?
        get() = subtitle

    /** The body of the expanded panel; the same as [bodyItems]. */
    val expandedContent: TextData?
        get() = bodyItems

    /** Whether the panel is open; the same as [isExpandable]. */
    val isExpanded: Boolean?
        get() = isExpandable
}
