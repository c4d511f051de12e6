package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Whether a stepper can be used: enabled, or disabled with the message shown when it is tapped.
 * StepperStateDeserializer picks the state from the server's "type".
 */
sealed class StepperState : Serializable {

    /**
     * The stepper takes taps.
     */
    object EnabledState : StepperState()

    /**
     * The stepper is greyed out; a tap shows the title.
     */
    data class DisabledState(
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    ) : StepperState()
}
