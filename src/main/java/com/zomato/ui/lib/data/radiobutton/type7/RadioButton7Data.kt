/*
 * Describes one radio-button list item that is built from JSON through Gson's @SerializedName
 * keys, with "identifier" also accepted for the id and "default_selected" also accepted for the
 * selection flag. The item carries texts, tag, image, click action, nested results and highlight
 * colours, and it is exposed through several shared interfaces. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor. A missing key
 * therefore keeps its default, which is false for should_highlight_selected and null for
 * everything else.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RadioButton7Data(
    @Expose
    @SerializedName("id", alternate = ["identifier"])
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean? = null,

    @Expose
    @SerializedName("is_selected", alternate = ["default_selected"])
    var isDefaultSelected: Boolean? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,

    @Expose
    @SerializedName("should_highlight_selected")
    val shouldApplyBackgroundOnSelected: Boolean? = false,

    @Expose
    @SerializedName("highlight_background_color")
    val selectedBackgroundColor: ColorData? = null,

    @Expose
    @SerializedName("highlight_border_color")
    val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("should_hide_separator")
    val shouldHideSeparator: Boolean? = null,

    @Expose
    @SerializedName("contains_options")
    var containsOptions: Boolean? = null,

    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseTrackingData(), HasClickAction, HasBgColor, RvItemHelper, UniversalRvData, BgColorHolder, IdentifiableData, CornerRadiusHolder
