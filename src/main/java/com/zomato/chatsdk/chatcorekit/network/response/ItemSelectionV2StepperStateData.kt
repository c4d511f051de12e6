/*
 * Wraps the stepper state read from the JSON type key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemSelectionV2StepperStateData(
    @Expose @SerializedName("type") val type: StepperStates? = null,
    ) : Serializable {
    /**
     * The constants are lowercase so Gson matches the JSON strings enabled and disabled by name.
     * Any other string leaves type null.
     */
    enum class StepperStates {
        enabled,
        disabled,
    }
}
