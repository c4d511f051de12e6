/*
 * Holds the data for a cart snippet about delivery instructions, filled by Gson from JSON keys
 * named in each @SerializedName. The JSON can supply a bottom-right image, a top-right button, a
 * left icon, a title and two subtitles with optional tags, a list of bottom items, a bottom
 * button, a click action, a background colour, a border and a postback string. The id and the
 * three layout-config fields have no Gson annotations, so the code sets them instead of a named
 * key.
 */
package com.calvizo.calvizoCommonsKit.models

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
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter defaults to null, so keys missing from the JSON leave their fields null. The
 * class also gets a no-argument constructor. bgColor and id are mutable overrides required by
 * BgColorHolder and IdentifiableData. The other supertypes let the object serve as a recycler-view
 * snippet item.
 */
data class CartDeliveryInstructionData(

    @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData? = null,

    @Expose @SerializedName("top_right_button") val topRightButton: ButtonData? = null,

    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,

    @Expose @SerializedName("title") val title: TextData? = null,

    @Expose @SerializedName("title_tag") val titleTag: TagData? = null,

    @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,

    @Expose @SerializedName("subtitle1_tag") val subtitle1Tag: TagData? = null,

    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,

    @Expose @SerializedName("bottom_items") val bottomItems: List<BottomItemData>? = null,

    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,

    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,

    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("delivery_instruction_postback_params")
    val deliveryInstructionPostBackParams: String? = null,

    @Expose @SerializedName("border") val snippetBorder: Border? = null,

    override var id: String? = null,

    var titleContainerLayoutConfigData: LayoutConfigData? = null,

    var bottomItemTitleLayoutConfigData: LayoutConfigData? = null,

    var bottomItemButtonLayoutConfigData: LayoutConfigData? = null,

    ) : BaseSnippetData(), UniversalRvData, RvItemHelper,BgColorHolder, IdentifiableData
