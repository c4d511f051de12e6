/*
 * Data model for one image-and-text snippet, read from JSON through Gson, where each annotated
 * property maps one JSON key such as "image", "title", "subtitle1", "subtitle2", "icon" or
 * "click_action". Properties without annotations (spanLayoutConfig, cornerRadius, parentId,
 * spacingConfiguration, shouldAddShadow) carry no JSON key and are set from code or left at their
 * defaults. Most properties override members of the implemented interfaces, so list and layout
 * helpers can read them without knowing this type. ZImageTextSnippetType45 reads the image, the
 * three texts and the icon in its setData, and hands the whole object back through
 * Interaction.onItemClick on click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ItemDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.ImageTextSnippetData

/**
 * Arguments without defaults, including nullable ones like spanLayoutConfig and cornerRadius, must
 * be passed when building from code; secondaryClickActions may itself hold null entries.
 */
class ImageTextSnippetDataType45(
    id: String?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override var titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override var secondarySubtitleData: TextData?,
    @SerializedName("icon")
    @Expose
    var iconData: IconData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData?,
    @SerializedName("corners")
    @Expose
    override var cornerRadiusModel: CornerRadiusData?,
    @SerializedName("show_margin")
    @Expose
    override var shouldShowMargin: Boolean?,
    @SerializedName("elevation")
    @Expose
    override var hasElevation: Boolean?,
    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData?,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    override var cornerRadius: Int?,
    override var parentId: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldAddShadow: Boolean? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    HasClickAction,
    ImageTextSnippetData,
    SpacingConfigurationHolder,
    ClickActionProvider,
    ItemDataHolder {

    // The constructor's id is a plain parameter, not a property, so this body property is the one
    // member named id and carries the JSON key annotations, starting from the passed value.
    @SerializedName("id")
    @Expose
    override val id: String? = id
}
