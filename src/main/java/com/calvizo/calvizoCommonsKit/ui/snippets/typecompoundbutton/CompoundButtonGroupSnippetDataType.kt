/*
 * Holds the JSON-mapped settings for a group of compound buttons: the item list, how selection
 * works, background colour, spacing, actions for the empty case and a padding string. The group
 * view reads items, selectionType and padding when it binds, and hands the whole object back for
 * the empty state.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Each property maps one JSON key through SerializedName and is nullable with a null default.
 * bgColor and spacingConfiguration override the holder interfaces, so shared code can read them
 * without knowing this type.
 */
data class CompoundButtonGroupSnippetDataType(
    @Expose
    @SerializedName("items")
    var items: List<CompoundButtonDataType>? = null,

    @Expose
    @SerializedName("selection_type")
    val selectionType: CompoundButtonSelectionType? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("spacing_configuration")
    override val spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("empty_actions")
    val emptyStateAction: List<ActionItemData>? = null,

    @Expose
    @SerializedName("padding")
    var padding: String? = null,

) : BaseSnippetData(), UniversalRvData, BgColorHolder, SpacingConfigurationHolder
