/*
 * Holds the data for an image-and-text snippet row: an optional image, a title, a subtitle, a
 * right-side title and button, tags, and background, border, separator, corner-radius and spacing
 * settings. Gson fills the annotated fields from a JSON payload. The snippet then takes part in
 * the shared interfaces for background colour, identity, clicks and recycler-view spacing. Several
 * fields are `var`, so later code can change colour, spacing and layout after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * All constructor parameters have defaults, so Kotlin also emits a no-argument constructor. Keys
 * missing from the JSON therefore keep these defaults instead of being left null. The `id` key
 * also accepts `identifier`. `layoutConfigData`, `shouldAddImageTopPadding`,
 * `bottomSeparatorLayoutConfigData` and `spacingConfiguration` carry no JSON key annotation, so
 * they start at their defaults (`LayoutConfigData.DEFAULT`, a fresh `LayoutConfigData()`, or null)
 * unless code assigns them. `snippetBgColor` and `bgColor` come from separate keys and are kept
 * apart.
 */
data class V2ImageTextSnippetType66Data(
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null,
    
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    
    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null,
    
    @SerializedName("right_title")
    @Expose
    var rightTitle: TextData? = null,
    
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("snippet_border")
    @Expose
    val snippetBorder: Border? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,

    @SerializedName("should_remove_end_padding")
    @Expose
    val shouldRemoveEndPadding: Boolean? = null,

    @SerializedName("image_spacing_config")
    @Expose
    var imageSpacingConfig: SnippetSpacingConfigData? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData.DEFAULT,

    var shouldAddImageTopPadding: Boolean? = null,

    var bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var spacingConfiguration: SpacingConfiguration? = null,
    
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null
) : BaseSnippetData(), 
    BgColorHolder, 
    HasBgColor, 
    IdentifiableData, 
    UniversalRvData, 
    HasClickAction,
    RvItemHelper,
    SpacingConfigurationHolder
