/*
 * Holds the data for a text snippet in a recycler list: a title, a list of vertical subtitles, a
 * right icon, a click action and secondary actions, along with colors, a corner radius and an id.
 * Gson fills those properties from the keys named in their @SerializedName annotations. The
 * remaining properties have no such annotation: border, component id, layout configs, spacing,
 * margin config and corner radius data. Since they are vars, code can set them after the object is
 * built. Shared list helpers read the background color, spacing, corner radius, id and secondary
 * actions through the interfaces the class implements, so those helpers need no knowledge of this
 * type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusHolder
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable vars. Changing bgColor or a config after the item is compared or hashed therefore
 * changes its equality. cornerRadius is a plain Int read from JSON and is kept apart from
 * snippetCornerRadiusData.
 */
data class TextSnippetType3Data(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("vertical_subtitles") val verticalSubtitles: List<TextData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("snippet_bg_color") val snippetBgColor: ColorData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    var snippetBorderData: Border? = null,
    var componentId: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var borderMarginConfiguration: BorderItemDecoration.MarginConfig? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    override var snippetCornerRadiusData: SnippetCornerRadiusData? = null
) : BaseSnippetData(), UniversalRvData, SpanAwareMarker, Serializable, BgColorHolder,
    BorderItemDecoration.MarginConfigProvider, SpacingConfigurationHolder, SpacingConfigHolder,
    SnippetCornerRadiusHolder, IdentifiableData, SecondaryActionsProvider {

    // The border decoration asks the item itself for its margins; they come from the margin
    // configuration set on it, and Int.MIN_VALUE means none is configured for the position.
    override fun getBottomMargin(position: Int): Int = borderMarginConfiguration?.getBottomMargin(position) ?: Int.MIN_VALUE

    // Each side does its own lookup for the same position, so one margin config can give different
    // values per side and per adapter position.
    override fun getLeftMargin(position: Int): Int = borderMarginConfiguration?.getLeftMargin(position) ?: Int.MIN_VALUE

    override fun getRightMargin(position: Int): Int = borderMarginConfiguration?.getRightMargin(position) ?: Int.MIN_VALUE

    // The position is handed on unchanged; all per-position logic lives in the MarginConfig.
    override fun getTopMargin(position: Int): Int = borderMarginConfiguration?.getTopMargin(position) ?: Int.MIN_VALUE
}
