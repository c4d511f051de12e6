/*
 * Gson maps the JSON strings "inside", "overlapping" and "bottom" to where the stepper subtext
 * sits. Any other string yields null.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class StepperSubtextPosition : Serializable {
    @Expose
    @SerializedName("inside")
    INSIDE,

    @Expose
    @SerializedName("overlapping")
    OVERLAPPING,

    @Expose
    @SerializedName("bottom")
    BOTTOM
}
