/*
 * Action payload toggling aero bar visibility from "is_visible". isVisible defaults to false when
 * built in Kotlin without an argument, and toString prints only that flag.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class UpdateAeroBarVisibilityData(
    @SerializedName("is_visible") @Expose val isVisible: Boolean? = false
) : Serializable,ActionData {


    override fun toString(): String {
        return "UpdateAeroBarVisibilityData(isVisible=$isVisible)"
    }
}
