/*
 * Models a header widget with a title, a subtitle and an icon URL. The title and subtitle share
 * the nested HHeaderText shape, which is text plus a color name and variation; both classes are
 * Serializable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so each of the three values must be passed when the object is built
 * in code.
 */
data class BType26Data(
    @SerializedName("title")
    @Expose
    val title: HHeaderText?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: HHeaderText?,

    @SerializedName("icon_url")
    @Expose
    val iconUrl: String?
) : Serializable, BaseWidgetData() {

    data class HHeaderText(
        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("color_name")
        @Expose
        val colorName: String?,

        @SerializedName("color_variation")
        @Expose
        val colorVariation: String?
    ) : Serializable {
        /**
         * The printed label reads HeaderText, not the class name HHeaderText, which matters when
         * searching logs.
         */
        override fun toString(): String {
            return "HeaderText(text=$text, colorName=$colorName, colorVariation=$colorVariation)"
        }
    }
}
