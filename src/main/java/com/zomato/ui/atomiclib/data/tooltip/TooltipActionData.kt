/*
 * Describes a tooltip delivered as an action: title, subtitle, image, right button, icon,
 * background colour and corner radius set its look, while delay, auto-dismiss, target view id,
 * count, direction and anchor flag set its behaviour. Because it implements ActionData, it can be
 * carried wherever an ActionData is expected.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The "delay" key here fills an Int named in seconds, while ToolTipConfigData reads the same key
 * into a Long named in milliseconds, so the unit depends on which class parses it. All parameters
 * default to null, and iconData, direction and showAnchor are vars that can be set after parsing.
 */
data class TooltipActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val btn: ButtonData? = null,
    @SerializedName("delay")
    @Expose
    val delayInSec: Int? = null,
    @SerializedName("auto_dismiss_after")
    @Expose
    val autoDismissAfter: Int? = null,
    @SerializedName("view_id")
    @Expose
    val viewId: String? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null,
    @SerializedName("tooltip_count")
    @Expose
    val tooltipCount: Int? = null,
    @SerializedName("direction")
    @Expose
    var direction: ZTooltipDataContainer.Direction? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("show_anchor")
    @Expose
    var showAnchor: Boolean? = null,
) : ActionData
