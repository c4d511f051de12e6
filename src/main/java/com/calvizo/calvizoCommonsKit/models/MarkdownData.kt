/*
 * Wraps the JSON dash_config object that styles dashed underlines in markdown text.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Kotlin name dashedUnderlineConfig differs from the JSON key dash_config.
 */
data class MarkdownData(
    @SerializedName("dash_config")
    @Expose
    val dashedUnderlineConfig: DashedUnderlineData? = null,
) : Serializable
