/*
 * Describes one image-and-text snippet as a data model that Gson fills from server JSON, with each
 * `@Expose`/`@SerializedName` pair binding a property to a snake_case key such as
 * `bottom_container` or `secondary_click_actions`. Every property defaults to null, or 0 for
 * `currentAnimationState`, so a key missing from the JSON leaves that value empty. The last three
 * properties, `spanLayoutConfig`, `currentAnimationState` and `gradientColorData`, have no
 * annotations, so a Gson set to require `@Expose` skips them and leaves them for code to set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Overrides from the implemented interfaces supply the title, subtitle, right toggle button,
 * background colour, span config, animation state and gradient. `bgColor`, `snippetGradient` and
 * the three unannotated properties are `var`, so they can change after parsing. As a data class,
 * `equals` and `copy` take in all sixteen constructor properties.
 */
data class V3ImageTextSnippetDataType24(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
    , @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null
    , @Expose
    @SerializedName("left_button")
    val leftButton: ButtonData? = null
    , @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
    , @Expose
    @SerializedName("media_content")
    val mediaContent: Media? = null
    , @Expose
    @SerializedName("top_image")
    val topImage: ImageData? = null
    , @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainer? = null
    , @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null
    , @Expose
    @SerializedName("image")
    val image: ImageData? = null
    , @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
    , @Expose
    @SerializedName("snippet_gradient")
    var snippetGradient: GradientColorData? = null
    , @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
    , @Expose
    @SerializedName("secondary_click_actions")
    val secondaryClickActions: List<ActionItemData>? = null
    , @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null
    , override var spanLayoutConfig: SpanLayoutConfig? = null
    , override var currentAnimationState: Int = 0
    , override var gradientColorData: GradientColorData? = null
) : BaseSnippetData(), BgColorHolder, UniversalRvData, HasRightImage, HasTooltipData, SnippetData, ResCardDataInterface, ResCardData, RvItemHelper,
    SpanLayoutConfigOwner
