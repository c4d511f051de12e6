/*
 * Holds a Gson-parsed payload naming a target element and an amount to change its stepper count
 * by.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * Both fields stay null when the JSON omits them.
 */
data class UpdateStepperCountData(
    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null,

    @SerializedName("increase_by")
    @Expose
    val increaseBy: Int? = null
): Serializable
