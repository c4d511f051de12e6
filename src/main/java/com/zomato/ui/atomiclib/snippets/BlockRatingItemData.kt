/*
 * Holds the data for a rating block: a title, a subtitle given as button data, an icon, container
 * and star background colors, and an alignment string. Each field is marked @Expose and mapped to
 * the listed JSON key, so a Gson instance that requires @Expose still fills it.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData overrides a property of HasRightImage, so it is declared var and override.
 * Serializable lets a whole instance be serialized only if its nested data types are serializable
 * too.
 */
data class BlockRatingItemData(
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: ButtonData? = null,
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("container_bg_color")
    val blockColor: ColorData? = null,
    @Expose
    @SerializedName("star_bg_color")
    val starBgColor: ColorData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null
) : Serializable,
    HasRightImage
