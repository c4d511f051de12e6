/*
 * Gson model for a header with a heading, sub-heading, left image and a ButtonDataWithLoader on
 * the right.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * rightButton has no default, so Kotlin callers must pass it explicitly, even as null.
 */
data class HeaderData(
    @SerializedName("heading") @Expose
    val heading: TextData? = null,
    @SerializedName("sub_heading") @Expose
    val subHeading: TextData? = null,
    @SerializedName("left_image") @Expose
    val leftImage: ImageData? = null,
    @SerializedName("right_button") @Expose
    val rightButton: ButtonDataWithLoader?
): Serializable
