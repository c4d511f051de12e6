/*
 * Holds the tooltip box's look as Gson maps it from snake_case JSON: colors, title, subtitle, left
 * image, corner radius and triangle position. All fields are nullable, and TooltipSnippetType3
 * uses its own defaults for missing ones.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * centerPoint is a dp offset from the container's left edge. When it is null, the triangle is
 * centered at 24 dp.
 */
data class TooltipContainerData(
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColorData: ColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("center_point")
    @Expose
    val centerPoint: Double? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
