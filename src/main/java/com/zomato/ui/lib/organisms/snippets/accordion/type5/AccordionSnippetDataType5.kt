/*
 * Carries the parsed content and display settings of a type-5 accordion snippet, mapping JSON keys
 * to texts, an image, a subtitle list, an accordion config, colors and click actions. The
 * data-class equality over every field lets list code compare items by value. It also serves list
 * layout through the span, spacing and background-color interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList

/**
 * Two JSON keys land on differently named properties: "subtitle1" fills subtitle and "bg_color"
 * fills snippetBgColor, not the overridden bgColor. The last five parameters lack Expose and
 * SerializedName, so Gson either skips them or matches them by field name. Every parameter has a
 * default, so Kotlin emits a no-argument constructor, and Gson keeps layoutConfigData as a fresh
 * LayoutConfigData() when its key is absent. The var fields can be changed after parsing.
 */
data class AccordionSnippetDataType5(
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("subtitles_list") @Expose val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("accordion_config") @Expose val accordionConfig: AccordionSnippetType5ConfigData? = null,
    @SerializedName("bg_color") @Expose var snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var cornerRadius: Float? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner
