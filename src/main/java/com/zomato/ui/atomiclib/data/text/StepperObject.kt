/*
 * Holds stepper text settings that Gson maps from snake_case JSON keys. The shouldHide and
 * isActive flags are mutable and nullable, so they can be missing from the JSON or be changed
 * after parsing.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StepperObject(
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData?,
    @Expose
    @SerializedName("disabled_text")
    val disabledText: TextData?,
    @Expose
    @SerializedName("should_hide")
    var shouldHide: Boolean?,
    @Expose
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @Expose
    @SerializedName("popup_text")
    val popupText: String? = null
) : Serializable
