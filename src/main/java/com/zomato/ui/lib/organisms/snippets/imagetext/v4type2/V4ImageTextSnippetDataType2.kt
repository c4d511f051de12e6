/*
 * Data model for a type 2 v4 image and text snippet, filled by Gson from JSON keys such as
 * "title", "click_action", "top_container" and "border_width". It is read by
 * V4ImageTextSnippetType2VH.setData. The annotated fields give the card's text, ratings, top
 * banner and colours. secondaryClickActions, id and isAddedItem carry no Gson annotations. id and
 * isAddedItem are var, so they can change after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * clickAction and secondaryClickActions have no default values, so a Kotlin call must pass both.
 * Generated equals, hashCode and copy use every constructor property, including the mutable id and
 * isAddedItem.
 */
data class V4ImageTextSnippetDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("top_container") val topContainerData: V4Type2TopContainerData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,

    override val secondaryClickActions: List<ActionItemData>?,
    override var id: String? = null,
    var isAddedItem: Boolean = false
) : InteractiveBaseSnippetData(),  HasRightImage, HasTooltipData, UniversalRvData, RvItemHelper, IdentifiableData
