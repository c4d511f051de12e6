/*
 * Carries the parsed fields of one widget: screen type, error details, an image, a heading, a
 * subheading with a line limit and a text button. Gson fills each property from the JSON key named
 * in its SerializedName annotation.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Every property is nullable and has no default, so a key missing from the JSON leaves it null;
 * subHeadingMaxLines is likewise null rather than a fixed count when absent.
 */
data class BType147Data(
        @SerializedName("screen_type")
        @Expose
        val screenType: ScreenType?,
        @SerializedName("inline_filters_present")
        @Expose
        val inlineFiltersPresent: Boolean?,
        @SerializedName("error_type")
        @Expose
        val errorType: Int?,
        @SerializedName("image_uri")
        @Expose
        val imageUri: String?,
        @SerializedName("heading")
        @Expose
        val heading: String?,
        @SerializedName("subheading")
        @Expose
        val subHeading: String?,
        @SerializedName("subheading_max_lines")
        @Expose
        val subHeadingMaxLines: Int?,
        @SerializedName("text_button_data")
        @Expose
        val textButtonData: ButtonData?): BaseWidgetData(), Serializable
