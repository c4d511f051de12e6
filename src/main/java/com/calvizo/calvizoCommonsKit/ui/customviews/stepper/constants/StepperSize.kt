/*
 * Gson maps the JSON strings "small", "medium", "tiny" and "micro" to the four stepper sizes.
 * Under Gson, any other string deserializes to null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class StepperSize : Serializable {
    @Expose
    @SerializedName("small")
    SMALL,

    @Expose
    @SerializedName("medium")
    MEDIUM,

    @Expose
    @SerializedName("tiny")
    TINY,

    @Expose
    @SerializedName("micro")
    MICRO
}
