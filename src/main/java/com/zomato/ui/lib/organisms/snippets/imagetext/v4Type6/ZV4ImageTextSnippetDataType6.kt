/*
 * Holds the data for one selectable image-and-text snippet, which Gson fills from JSON keys such
 * as "title", "left_image" and "is_selected". It carries the texts, a left image, top and right
 * tags, two buttons, a bottom separator and a flag for a radio button. Separate border and
 * background colours are kept for the selected and unselected states, beside a selected gradient
 * and a corner radius. The class adds no logic of its own. Its role in lists, click handling and
 * group selection comes from the base class and interfaces it extends.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ZV4ImageTextSnippetDataType6(
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
    @Expose @SerializedName("top_tag") val topTag: TagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("should_show_radio_button") val shouldShowRadioButton: Boolean? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("selected_bg_gradient") val selectedBgGradient: GradientColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData? = null,
    @field:Expose @field:SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @field:Expose @field:SerializedName("id") override val id: String? = null,
    @field:Expose @field:SerializedName("is_selected") override var isSelected: Boolean? = null,
    @field:Expose @field:SerializedName("group_id") override val groupId: String? = null,
    @field:Expose @field:SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldHideBottomSeparator: Boolean? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    override var bgColor: ColorData? = null,
    var paddingConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), HasRightImage, UniversalRvData, IdentifiableData, RvItemHelper, GroupSelectable, BgColorHolder
