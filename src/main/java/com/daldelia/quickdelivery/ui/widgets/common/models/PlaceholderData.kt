/*
 * Wraps one optional ColorData read by Gson from the "color" key, left null when absent.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PlaceholderData(
    @SerializedName("color")
    @Expose
    val color: ColorData? = null
) : Serializable
