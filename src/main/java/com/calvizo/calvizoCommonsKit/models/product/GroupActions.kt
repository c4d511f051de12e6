/*
 * Holds three optional StepperActions sets read from atc_actions, rfc_actions and common_actions;
 * any absent key leaves its property null.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GroupActions(
    @Expose
    @SerializedName("atc_actions")
    val atcActions: StepperActions? = null,

    @Expose
    @SerializedName("rfc_actions")
    val rfcActions: StepperActions? = null,

    @Expose
    @SerializedName("common_actions")
    val commonActions: StepperActions? = null
) : Serializable
