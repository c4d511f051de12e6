/*
 * Holds Gson-parsed settings for a collapsible button: text for the collapsed and expanded states,
 * plus optional flags for hiding, width, text and separator.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Each flag is a nullable Boolean, so a missing JSON key stays null rather than becoming false.
 */
data class CollapsedButtonConfig(
    @SerializedName("collapsed_text")
    @Expose
    val collapsedText: TextData? = null,
    @SerializedName("expanded_text")
    @Expose
    val expandedText: TextData? = null,
    @SerializedName("should_hide_on_expand")
    @Expose
    val shouldHideOnExpand: Boolean? = null,
    @SerializedName("should_show_full_width")
    @Expose
    val shouldShowFullWidth: Boolean? = null,
    @SerializedName("should_hide_text")
    @Expose
    val shouldHideText: Boolean? = null,
    @SerializedName("should_show_separator")
    @Expose
    val showSeparator: Boolean? = null
) : BaseTrackingData(), Serializable
