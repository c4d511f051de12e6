/*
 * Describes one image-and-text snippet whose content arrives as JSON and is read by Gson. Gson
 * fills the annotated constructor properties from the JSON keys. The shared snippet, list-item,
 * background, click and spacing interfaces read the data through overridden members. The remaining
 * fields are layout and state values that are set on the object after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class ImageTextSnippetDataType30(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image1") val imageData1: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("bottom_separator")
    var bottomSeparator: SnippetConfigSeparator? = null,
    var horizontalPadding: Int? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var shouldAnimate: Boolean? = null,
    override val metadata: Any? = null,
    override var quantity: Int = 0,
    var shouldShowPlaceholderImage: Boolean? = null,
    override var animationConfig: AnimationConfig? = null,
    @Expose @SerializedName("spacing_config") val layoutSpacingConfig: LayoutSpacingConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColor, HasClickAction, IdentifiableData,
    RvItemHelper, SpacingConfigurationHolder, SnippetDataProvider,
    ActionDataProvider, BgColorHolder {

    // Holds the text padding read from "spacing_config". It is an inner class, so each instance
    // keeps a reference to its enclosing snippet. textVerticalPadding defaults to 0 when the
    // constructor supplies it, but it is nullable and can still be null.
    inner class LayoutSpacingConfig(
        @Expose @SerializedName("text_vertical_padding") val textVerticalPadding: Int? = 0
    ): Serializable
}
