/*
 * Holds the parsed content and display settings of a header snippet: title and subtitle text,
 * optional left and right images, separator and background colours or gradients, click actions and
 * animation settings. Gson fills the fields marked with @Expose and @SerializedName from matching
 * JSON keys. The unannotated vars are left to be assigned after parsing. The many interfaces it
 * implements let shared list and snippet code read its id, colours, height, spacing and animation
 * fields through common types.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.AnimationDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.BorderColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can use. Absent keys keep null, and height keeps Int.MIN_VALUE until assigned. The
 * JSON key "subtitle1" feeds subtitle and "bg_gradient" feeds gradientColorData, so payload keys
 * differ from property names there.
 */
data class SnippetHeaderType4DataV2(
    @Expose @SerializedName("title") override val title: TextData? = null,
    @Expose @SerializedName("should_show_separator") val shouldShowSeparator: Boolean? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitle: TextData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData?>? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("separator_color") var separatorColor: ColorData? = null,
    @Expose @SerializedName("separator_gradient") var separatorGradient: GradientColorData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border_color") override var borderColor: ColorData? = null,
    @Expose @SerializedName("should_hide_left_separator") val shouldHideLeftSeparator: Boolean? = null,
    @Expose @SerializedName("should_hide_right_separator") val shouldHideRightSeparator: Boolean? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    var snippetBgColor: ColorData? = null,
    var noOfItemsPerScreen: Float? = null,
    override var height: Int = Int.MIN_VALUE,
    @Expose @SerializedName("should_animate") override var shouldAnimate: Boolean? = null,
    override var spacingConfigData: SpacingConfigData? = null,
    @Expose @SerializedName("animation_config") override var animationConfig: AnimationConfig? = null
) :
    InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, RvItemHelper, BgColorHolder,
    SnippetData, ItemHeightProvider, HeaderTitleSubtitleInterface, AnimationDataHolder, BorderColorHolder, SpacingConfigHolder {
    // Declared in the class body rather than the constructor, so the data class's generated
    // equals, hashCode, toString and copy ignore it, and a copy does not carry it over.
    var metaHeaderdata: Any? = null
}
