package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A product laid out in a row: image, title and subtitle, an optional bottom button and a
 * notify-me text for products that are out of stock. When the product belongs to a variant group,
 * groupId names the group and variantList holds the snippets of its other variants, so a variant
 * change can swap in the matching one.
 */
data class HorizontalProductSnippetData(
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose @SerializedName("title")
    val titleData: TextData? = null,
    @Expose @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose @SerializedName("notify_text")
    val notifyTextData: TextData? = null,
    @Expose @SerializedName("notified_text")
    val notifiedTextData: TextData? = null,
    @Expose @SerializedName("notify_me_actions")
    val notifyMeActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose @SerializedName("elevation")
    val elevation: Int? = null,
    @Expose @SerializedName("bg_color")
    val containerBgColor: ColorData? = null,
    @Expose @SerializedName("padding")
    val padding: String? = null,
    @Expose @SerializedName("group_id")
    val groupId: Int? = null,
    @Expose @SerializedName("variant_list")
    val variantList: List<UniversalRvData>? = null,
) : BaseSnippetData(), UniversalRvData
