package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The content of a "stepper" chat action: the count the stepper starts at, the count it holds
 * now, its state (a type such as "disabled"), the lowest and highest counts it allows, the step of
 * each press, and the message shown when a press would pass the highest count.
 */
data class StepperActionContent(
    @Expose @SerializedName("init_value") val initValue: Int? = null,
    @Expose @SerializedName("curr_value") var currValue: Int = 0,
    @Expose @SerializedName("state") val state: StepperState? = null,
    @Expose @SerializedName("max_value") val maxValue: Int? = null,
    @Expose @SerializedName("min_value") val minValue: Int? = null,
    @Expose @SerializedName("interval") val interval: Int? = null,
    @Expose @SerializedName("max_quantity_breach") val maxQuantityBreach: String? = null
) : Serializable {

    /**
     * The stepper's state; a [type] of "disabled" stops it from changing.
     */
    data class StepperState(
        @Expose @SerializedName("type") val type: String? = null
    ) : Serializable
}
