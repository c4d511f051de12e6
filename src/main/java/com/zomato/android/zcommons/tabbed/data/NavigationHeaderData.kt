/*
 * Holds a navigation header's title, right-side badge buttons, left icon and background colour,
 * all nullable and read by Gson from the annotated keys.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData, read from the title key, overrides the member that HasRightImage declares.
 */
data class NavigationHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons : List<ZButtonFontWithBadgeCountData>? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIconData: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
) : Serializable, HasRightImage
