package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * The look of an image option in one state (type "selected" or "unselected"): the ring colour
 * around the image and the icon drawn over it.
 */
data class ImageState(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
) : Serializable
