/*
 * Holds a call-to-action's stepper size and button data as read by Gson from the "size" and "data"
 * JSON keys; a missing key leaves that field null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CustomCtaData(
    @Expose @SerializedName("size") val size: StepperSize? = null,
    @Expose @SerializedName("data") val data: ButtonDataWithLoader? = null
) : Serializable
