/*
 * Carries one optional text colour for a rating, mapped from the text_color JSON key.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class RatingColorConfig(
    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null,
): Serializable
