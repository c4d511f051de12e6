package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

/**
 * Gson model for the multiline text snippet type 2: a card with an optional sticky top and bottom
 * row, a list of text items between them, and dividers drawn as the separator gives. cardUIData
 * (radius, elevation) wins over cornerRadius; screens may set it and the spacing configuration in code.
 */
data class MultilineTextSnippetDataType2(
    @Expose @SerializedName("top_container") val topContainer: MultilineTextType2StickyContainer? = null,
    @Expose @SerializedName("items") val items: List<MultilineTextItemData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineTextType2StickyContainer? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("border_color") val cardBorderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val cardBgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("card_ui_data") var cardUIData: CardUIData? = null,
    @Expose @SerializedName("layout_config") val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : BaseSnippetData(), UniversalRvData, Serializable, SpacingConfigurationHolder
