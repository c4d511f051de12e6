package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The content of a "stepper" chat action: the count the stepper starts at, the count it holds
 * now, its state (a type such as "disabled") and the highest count it allows.
 */
data class StepperActionContent(
    @Expose @SerializedName("init_value") val initValue: Int? = null,
    @Expose @SerializedName("curr_value") var currValue: Int? = null,
    @Expose @SerializedName("state") val state: StepperState? = null,
    @Expose @SerializedName("max_value") val maxValue: Int? = null
) : Serializable {

    /**
     * The stepper's state; a [type] of "disabled" stops it from changing.
     */
    data class StepperState(
        @Expose @SerializedName("type") val type: String? = null
    ) : Serializable
}
