/*
 * Holds display settings for a box pill, read from JSON by Gson: an optional fixed line count and
 * a badge visibility string.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeBoxPill

import com.calvizo.calvizoCommonsKit.utils.TypeAnnotation
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UIConfig(
    @Expose @SerializedName("fixed_lines") val fixedLines: Int? = null,
    @Expose @SerializedName("default_visibility", alternate = ["default_badge_visibility"])
    @TypeAnnotation var defaultBadgeVisibility: String? = null
) : Serializable
