/*
 * Holds two optional icons that Gson reads from JSON, one for the expanded state and one for the
 * collapsed state.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Both fields are var, so either icon can be replaced after parsing. A key that is absent leaves
 * its icon null.
 */
data class IconConfig(
    @SerializedName("expanded_icon")
    @Expose
    var expandedIcon: IconData? = null,
    @SerializedName("collapsed_icon")
    @Expose
    var collapsedIcon: IconData? = null
) : Serializable
