/*
 * Holds the optional, JSON-mapped content of an expanded state: a background colour, a width
 * factor, a dismiss image, a list of vertical text rows and a list of actions, all Serializable.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a missing JSON key leaves it null and each
 * reader must handle absence.
 */
data class ExpandedStateData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("width_factor")
    val widthFactor: Float? = null,
    @Expose
    @SerializedName("dismiss_image")
    val dismissImage: ImageData? = null,
    @Expose
    @SerializedName("vertical_item_list")
    val verticalItemList: List<VerticalItemData>? = null,
    @Expose
    @SerializedName("actions")
    val actions: List<ActionItemData>? = null,
) : Serializable
