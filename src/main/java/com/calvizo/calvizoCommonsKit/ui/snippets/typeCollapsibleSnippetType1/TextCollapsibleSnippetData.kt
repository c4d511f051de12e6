/*
 * Carries the JSON data for a collapsible text snippet in a RecyclerView list: one button for each
 * state, plus the rows shown when it is expanded.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCollapsibleSnippetType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * expandedData has no default value, so Kotlin callers must pass it, even if they pass null.
 */
data class TextCollapsibleSnippetData(
    @SerializedName("collapsed_button_data")
    @Expose
    val collapsedButtonData : ButtonData? = null,

    @SerializedName("expanded_button_data")
    @Expose
    val expandedButtonData : ButtonData? = null,

    @SerializedName("expanded_data")
    @Expose
    val expandedData : List<ExpandedData>?
) : UniversalRvData
