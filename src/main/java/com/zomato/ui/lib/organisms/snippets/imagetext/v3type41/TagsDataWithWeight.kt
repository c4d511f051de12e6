package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The bottom tag row of the v3 image-text type-41 snippet ("icon_tags"): the tags in
 * [tagsList], each laid out with the weight at the same index in [weights] (a missing weight
 * leaves that tag's weight unset). The snippet shows at most the first three.
 */
data class TagsDataWithWeight(
    @Expose @SerializedName("tags") val tagsList: List<IconTagItemData>? = null,
    @Expose @SerializedName("weights") val weights: List<Float>? = null,
) : Serializable

/**
 * One tag of [TagsDataWithWeight]: a title and an icon on the tag's own background and border
 * colours. Its impression is tracked when shown, and a tap reports the tag with its click action.
 */
data class IconTagItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()
