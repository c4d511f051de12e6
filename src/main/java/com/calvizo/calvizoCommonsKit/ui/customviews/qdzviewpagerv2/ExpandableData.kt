/*
 * Gson model for an expandable overlay: an expanded flag, a config, and data for both states.
 * Every field is nullable and defaults to null when its key is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandableData(
    @SerializedName("is_expanded")
    @Expose val isExpanded: Boolean? = null,
    @SerializedName("config")
    @Expose val config: OverlayConfig? = null,
    @SerializedName("expanded_state")
    @Expose val expandedState: ExpandedStateData? = null,
    @SerializedName("collapsed_state")
    @Expose val collapsedState: CollapsedStateData? = null
) : Serializable
