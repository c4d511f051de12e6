package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson model for a category grid widget. Every field is nullable, so a key missing from the JSON
 * leaves that field null and the view must pick its own fallback.
 */
data class BType1Data(
    @SerializedName("categories") @Expose val categories: List<Category>?,
    @SerializedName("column_count") @Expose val columnCount: Int?,
    @SerializedName("expand_button") @Expose val expandButton: ExpandButton?,
    @SerializedName("initial_rows") @Expose val initialRows: Int?,
    @SerializedName("theme") @Expose val theme: String?
) : BaseWidgetData(), Serializable

/**
 * The grid's show more / show less button: the labels shown while the grid is expanded and while
 * it is collapsed to its initial rows.
 */
data class ExpandButton(
    @SerializedName("expanded_label") @Expose val expandedLabel: TextData? = null,
    @SerializedName("collapsed_label") @Expose val collapsedLabel: TextData? = null
) : Serializable
