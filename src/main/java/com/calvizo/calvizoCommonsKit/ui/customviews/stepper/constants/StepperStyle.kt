/*
 * Gson maps the JSON strings "fill", "outline" and "custom" to the stepper styles. Any other
 * string deserializes to null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class StepperStyle : Serializable {
    @Expose
    @SerializedName("fill")
    FILL,

    @Expose
    @SerializedName("outline")
    OUTLINE,

    @Expose
    @SerializedName("custom")
    CUSTOM
}
