/*
 * Describes an overlay container read from JSON: an optional title, background color, corner
 * radius and border color.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgData has no default, so Kotlin callers must pass it explicitly, even as null.
 */
data class OverlayContainerData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgData: ColorData?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : Serializable
