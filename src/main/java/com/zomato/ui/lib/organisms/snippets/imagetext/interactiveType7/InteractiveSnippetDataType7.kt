/*
 * Describes one interactive snippet item that Gson fills from JSON. It holds colours and sizes for
 * a track, an indicator and dots, a list of dot items, selected and unselected titles, and a
 * bottom checkbox, each read from its @SerializedName key. It also supplies the base class's click
 * actions and implements the shared list-item and identifiable interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.slider.snap.ZSnapHorizontalSliderData

data class InteractiveSnippetDataType7(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("track_color")
    @Expose
    val trackColor: ColorData? = null,

    @SerializedName("track_height")
    @Expose
    val trackHeight: Float? = null,

    @SerializedName("indicator_bg_color")
    @Expose
    val indicatorBgColor: ColorData? = null,

    @SerializedName("indicator_border_color")
    @Expose
    val indicatorBorderColor: ColorData? = null,

    @SerializedName("indicator_radius")
    @Expose
    val indicatorRadius: Float? = null,

    @SerializedName("indicator_border_width")
    @Expose
    val indicatorBorderWidth: Float? = null,

    @SerializedName("dot_bg_color")
    @Expose
    val dotBgColor: ColorData? = null,

    @SerializedName("dot_border_color")
    @Expose
    val dotBorderColor: ColorData? = null,

    @SerializedName("dot_radius")
    @Expose
    val dotRadius: Float? = null,

    @SerializedName("dot_border_width")
    @Expose
    val dotBorderWidth: Float? = null,

    @SerializedName("items")
    @Expose
    val items: List<ZSnapHorizontalSliderData.DotData>? = null,

    @SerializedName("selected_title")
    @Expose
    val selectedTitle: TextData? = null,

    @SerializedName("unselected_title")
    @Expose
    val unselectedTitle: TextData? = null,

    @SerializedName("bottom_container_checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    var isLottiePlayedOnce: Boolean? = null,

) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData {

    // The copy keeps the id and deep-copies the items and checkbox
    fun deepCopy(): InteractiveSnippetDataType7 = copy(
        id = id,
        items = items?.map { it.deepCopy() },
        checkBoxData = checkBoxData?.deepCopy()
    )
}
