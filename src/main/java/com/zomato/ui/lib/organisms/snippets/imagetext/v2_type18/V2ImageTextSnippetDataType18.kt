/*
 * Holds the content of one image-and-text ticket snippet. Gson fills each property from the JSON
 * key in its SerializedName. V2ImageTextSnippetView then reads the fields one by one in setData to
 * style the card.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every field is nullable with a default, so any JSON key may be missing. bgColor is the only var.
 * The view uses borderType only to check for the exact string "normal". It treats isInActive as
 * inactive only when it is exactly true, so both null and false show the item at full opacity.
 */
data class V2ImageTextSnippetDataType18(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("subtitle2")
    @Expose
    val secondarySubtitleData: TextData? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInActive: Boolean? = false,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("border_type")
    @Expose
    val borderType: String? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null

) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, HasClickAction, HasBgColor,
    BgColorHolder
