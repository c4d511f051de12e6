/*
 * Holds the data for one image-and-text snippet, read from JSON through Gson's SerializedName keys
 * and shown as an item in a RecyclerView. It carries texts, images, icons, two buttons, colours,
 * click actions and layout flags. Its many supertypes each read their own slice of these
 * properties. Five properties have no JSON key: spacing, corner radius model, elevation, corner
 * radius and layout config. Those five, plus bgColor, gradient and shouldShowMargin, are var so
 * they can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.ImageTextSnippetData
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Property names do not always match their JSON keys: "subtitle1" fills subtitleData, "icon" fills
 * rightIcon1 and "right_icon" fills rightIcon2. Every parameter has a default, so a JSON object
 * with none of these keys still builds an instance. The generated equals and hashCode use all
 * constructor properties, including the var ones. Changing bgColor or cornerRadius after the
 * object is put in a hashed collection changes its hash code.
 */
data class V2ImageTextSnippetDataType59(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,

    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,

    @Expose
    @SerializedName("icon")
    val rightIcon1: IconData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon2: IconData? = null,

    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,

    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null,

    @Expose
    @SerializedName("should_stick_on_top")
    val shouldStickOnTop: Boolean? = false,

    @Expose
    @SerializedName("should_remove_end_padding")
    val shouldRemoveEndPadding: Boolean? = null,

    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("sticky_view")
    val stickyViewData: SnippetResponseData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    override var cornerRadiusModel: CornerRadiusData? = null,

    @Expose
    @SerializedName("should_show_margin")
    override var shouldShowMargin: Boolean? = null,

    override var hasElevation: Boolean? = null,

    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    var layoutConfigData: LayoutConfigData? = null


) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, BgColorHolder,
    RvItemHelper, HasBgColor, SpacingConfigurationHolder, ImageTextSnippetData, SnippetData {

    // This returns true for every instance, whatever data it holds, so any caller that checks this
    // flag treats click tracking as switched off for all snippets of this type.
    override fun disableClickTracking(): Boolean {
        return true
    }

    // This replaces the data-class toString and writes out by hand each of the twenty-three
    // constructor properties, in the order they are declared. A property added to the constructor
    // does not show up here until it is also added to this string.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType59(titleData=$titleData, subtitleData=$subtitleData, " +
                "imageData=$imageData, rightTitleData=$rightTitleData, " +
                "topImageData=$topImageData, clickAction=$clickAction, " +
                "bgColor=$bgColor, borderColor=$borderColor, rightIcon1=$rightIcon1, " +
                "rightIcon2=$rightIcon2, buttonData=$buttonData, " +
                "button2Data=$button2Data, shouldStickOnTop=$shouldStickOnTop, " +
                "shouldRemoveEndPadding=$shouldRemoveEndPadding, " +
                "gradientColorData=$gradientColorData, stickyViewData=$stickyViewData, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "cornerRadiusModel=$cornerRadiusModel, shouldShowMargin=$shouldShowMargin, " +
                "hasElevation=$hasElevation, cornerRadius=$cornerRadius, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "layoutConfigData=$layoutConfigData)"
    }

}
