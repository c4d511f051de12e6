/*
 * Gson model of a snippet's top, bottom, start and end spacing, read from snake_case keys; a key
 * absent from the JSON leaves its field null.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetSpacingConfigData(
    @Expose @SerializedName("top_spacing") val topSpacing: Int? = null,
    @Expose @SerializedName("bottom_spacing") val bottomSpacing: Int? = null,
    @Expose @SerializedName("start_spacing") val startSpacing: Int? = null,
    @Expose @SerializedName("end_spacing") val endSpacing: Int? = null
) : Serializable
