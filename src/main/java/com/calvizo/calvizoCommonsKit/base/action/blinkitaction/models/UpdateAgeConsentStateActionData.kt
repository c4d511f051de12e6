/*
 * Gson model for updating age consent state. The JSON key comes from the GRANTED constant, so the
 * annotation and any code using GRANTED share one spelling.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateAgeConsentStateActionData(
    @SerializedName(value = GRANTED)
    @Expose
    var granted: Boolean? = null
) : Serializable {
    fun getType(): String = "update_age_consent_state"

    override fun toString(): String {
        return "UpdateAgeConsentStateActionData(granted=$granted)"
    }

    companion object {
        const val GRANTED = "granted"
    }
}
