/*
 * Gson-mapped display data for a collapsed contact-details view, with isDefaultView and
 * layoutConfig declared var so they stay mutable after parsing.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * layoutConfig has no Expose or SerializedName annotation and defaults to dimen_12 left and right
 * margins; since every parameter has a default, Kotlin gives this class a no-argument constructor,
 * so this default also applies to objects Gson builds.
 */
data class CollapsedContactDetailsConfig(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    val id : String? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("is_default_view")
    @Expose
    var isDefaultView: Boolean? = null,
    var layoutConfig: LayoutConfigData? = LayoutConfigData(
        marginRightId = R.dimen.dimen_12, marginLeftId = R.dimen.dimen_12
    )
) : Serializable {
}
