/*
 * Gson-mapped, serializable data for a top container: a title plus a background gradient, a
 * background colour and a border, each nullable and null by default. The class implements several
 * shared UI interfaces by overriding their properties straight from the constructor fields, so one
 * object can be passed wherever any of those interfaces is accepted.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

data class TopContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("bg_image") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null
) : Serializable, HasRightImage, SnippetData, BgColorHolder, BorderHolder {
    override fun toString(): String {
        return "TopContainerData(titleData=$titleData, gradientColorData=$gradientColorData, bgColor=$bgColor, border=$border)"
    }
}
