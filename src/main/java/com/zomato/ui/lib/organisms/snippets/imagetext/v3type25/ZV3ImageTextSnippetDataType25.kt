/*
 * Holds the data for one image-and-text snippet in a recycler list, filled from JSON by Gson and
 * read by the views that draw it. Each constructor property marked with @SerializedName maps to
 * one JSON key. Properties without that annotation are set in code after parsing instead. Borders,
 * corner radius, stroke width, elevation and size drive the snippet's frame. The titles, icons,
 * top image and tooltip fill its content, and the click, secondary and payload actions carry its
 * behaviour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it,
 * which means keys missing from the JSON keep these defaults: isInactive and isSelected start
 * false, and shouldRemoveStateListAnimator starts true. The JSON key "bg_color" fills
 * snippetBgColor, not the overridden bgColor, so bgColor stays null unless code assigns it.
 * Equality and hashCode come from the data class and cover mutable fields such as isSelected, id
 * and spanLayoutConfig. Changing one of those changes how two instances compare.
 */
data class ZV3ImageTextSnippetDataType25(
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("unselected_border_color")
    @Expose
    val unSelectedBorderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("stroke_width")
    @Expose
    var strokeWidth: Int? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("top_title")
    @Expose
    val topTitle: TextData? = null,
    @SerializedName("is_inactive")
    @Expose
    override val isInactive: Boolean? = false,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean? = false,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    @SerializedName("size")
    @Expose
    val size: String? = null,
    @SerializedName("payload")
    @Expose
    override val payload: ActionItemData? = null,
    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var shouldRemoveSubtitleMargin: Boolean? = null,
    @SerializedName("group_id")
    @Expose
    override val groupId: String? = null,
    @SerializedName("tooltip_data") @Expose val tooltipData: TooltipActionData? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    @SerializedName("corner_radius_data")
    @Expose
    var cornerRadiusData: CornerRadiusData?=null,
    @SerializedName("interactive_snippet_data")
    @Expose
    val interactiveSnippetData: InteractiveSnippetDataType3? = null
) : InteractiveBaseSnippetData(), RvItemHelper, Serializable, UniversalRvData,
    BgColorHolder, ActionDataHolder, HasClickAction, IdentifiableData, InactivatableItem,
    HasImageData, SpanLayoutConfigOwner
