package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Colours of a menu item's tag while the item is disabled (the "disabled_tag" entry of
 * [MenuItemColorConfig]), shaped as the other tag colour sets: background, border and text; each
 * colour stays null when the payload omits it.
 */
data class DisabledTagColorConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null,
) : Serializable
