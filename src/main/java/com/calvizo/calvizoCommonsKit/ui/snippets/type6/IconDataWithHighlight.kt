/*
 * Pairs an icon with optional highlight settings, each read from its own JSON key.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Either part may be null independently.
 */
data class IconDataWithHighlight(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("highlight_config") @Expose val highlightConfigData: HighlightConfigData? = null
) : Serializable
