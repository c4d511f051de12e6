/*
 * Describes a location header item that Gson reads: an icon with text below it, a top title, a
 * title, a subtitle, a right button and a background colour. Each of these is optional and maps to
 * one JSON key. The class implements UniversalRvData and Serializable, and its toString lists
 * every property.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LocationHeaderV3Data(

    @Expose
    @SerializedName("icon")
    val leftIcon: IconData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("icon_bottom_text")
    val distanceText: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    val bottomPromptContainer: BottomPromptContainer? = null,

    @Expose
    @SerializedName("top_title")
    val topTitle: TextData? = null

) : UniversalRvData, Serializable {
    override fun toString(): String {
        return "LocationHeaderV3Data(" +
                "leftIcon=$leftIcon, " +
                "title=$title, " +
                "distanceText=$distanceText, " +
                "subtitle=$subtitle, " +
                "rightButton=$rightButton, " +
                "bgColor=$bgColor, " +
                "bottomPromptContainer=$bottomPromptContainer, " +
                "topTitle=$topTitle" +
                ")"
    }
}
