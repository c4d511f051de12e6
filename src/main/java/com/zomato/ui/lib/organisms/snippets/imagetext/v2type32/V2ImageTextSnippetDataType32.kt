/*
 * Holds the data for one image-and-text snippet: Gson fills it from the JSON keys named in each
 * SerializedName, and list-rendering code reads it through the interfaces it implements. The val
 * fields hold server content. The var fields, such as bgColor, spanLayoutConfig,
 * isShowingActionProgressBar and the radii, can be changed after parsing. The class adds no
 * behaviour beyond what a data class and its supertypes supply.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, which Gson
 * uses. That keeps the defaults for any keys missing from the JSON: without
 * show_loader_on_button_click, showLoaderOnButtonClick stays true, but an explicit JSON null sets
 * it to null. Gson skips parameters that lack Expose, such as border and layoutConfigData, only
 * when it is built to require Expose. Because equals and hashCode cover every parameter, changing
 * a var such as isShowingActionProgressBar makes the item unequal to an earlier copy.
 */
data class V2ImageTextSnippetDataType32(
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("tag2") val tag2Data: TagData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image2") val imageData2: ImageData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("show_loader_on_button_click")
    val showLoaderOnButtonClick: Boolean? = true,
    @Expose @SerializedName("should_ignore_decoration")
    val shouldIgnoreDecoration: Boolean? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var isShowingActionProgressBar: Boolean = false,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var bottomRadius: Float? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Float? = null,
    override var topRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("border") override var border: Border? = null,
    @Expose
    @SerializedName("toggle_bottom_snippet")
    val toggleVoteSnippetData: ToggleVoteSnippetData? = null,
    @Expose @SerializedName("should_remove_padding")
    val shouldRemovePadding: Boolean? = null
) : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, HasBgColor, HasClickAction,
    BgColorHolder, RvItemHelper, SpanLayoutConfigOwner, HasPayload
