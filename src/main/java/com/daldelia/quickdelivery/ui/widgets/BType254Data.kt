/*
 * Describes a group of compound-button options with a selection type and an id, all optional and
 * read by Gson from options, selection_type and id.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonWidgetDataTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType254Data(
    @Expose @SerializedName("options") val options: List<CompoundButtonWidgetDataTypeWithSuffixText?>? = null,
    @Expose @SerializedName("selection_type") val selectionType: CompoundButtonSelectionType? = null,
    @Expose @SerializedName("id") val id: String? = null
) : BaseWidgetData(), Serializable
