/*
 * Describes a collapsible button snippet read from JSON through Gson and converts it into
 * BCollapsibleButtonRendererData via transformToCuratedData, copying each field across.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.bCollapsibleButton.BCollapsibleButtonRendererData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and a null
 * isExpanded passes through unchanged.
 */
data class CollapsableButtonData(
    @Expose
    @SerializedName("expanded_text") val expandedText: TextData?,
    @Expose
    @SerializedName("collapsed_text") val collapsedText: TextData?,
    @Expose
    @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose
    @SerializedName("border_color") val borderColor: ColorData?,
    @Expose
    @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose
    @SerializedName("is_expanded") val isExpanded: Boolean?,
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer {

    // Maps this snippet onto the renderer data, falling back to an empty click action.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        // Values come from the data argument rather than from this; if data is not a
        // CollapsableButtonData, every field becomes null and only clickAction gets a default
        // ActionItemData().
        return BCollapsibleButtonRendererData(
            expandedText = (data as? CollapsableButtonData)?.expandedText,
            collapsedText = (data as? CollapsableButtonData)?.collapsedText,
            bgColor = (data as? CollapsableButtonData)?.bgColor,
            borderColor = (data as? CollapsableButtonData)?.borderColor,
            clickAction = (data as? CollapsableButtonData)?.clickAction ?: ActionItemData(),
            isExpanded = (data as? CollapsableButtonData)?.isExpanded
        ).apply {
            // Set in apply after construction so the renderer data carries the source item's
            // identificationData; it stays null when the cast fails.
            identificationData = (data as? CollapsableButtonData)?.identificationData
        }
    }
}
