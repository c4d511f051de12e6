/*
 * Groups two optional lists that Gson reads from JSON: rows of paired texts and icon-with-text
 * items.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.ZIconWithTextData
import java.io.Serializable

/**
 * The property names differ from the JSON keys: subtitle_list fills subTitleList and
 * icon_text_list fills singleSubtitlesList. A missing key leaves its list null, not empty.
 */
data class ExpandedStateContainer(
    @SerializedName("subtitle_list")
    @Expose
    val subTitleList: List<ExpandedHorizontalContainer>? = null,
    @SerializedName("icon_text_list")
    @Expose
    val singleSubtitlesList: List<ZIconWithTextData>? = null
) : Serializable
