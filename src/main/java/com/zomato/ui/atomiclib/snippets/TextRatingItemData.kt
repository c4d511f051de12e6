/*
 * Holds one rating item with an optional title and subtitle, a star-icon flag read from
 * "star_icon_visibility", and a layout config, all filled by Gson.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextRatingItemData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("star_icon_visibility")
    @Expose
    var showStarDrawable: Boolean? = false,
    var layoutConfigData: LayoutConfigData? = null
) : Serializable
