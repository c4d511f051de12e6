package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

// The action argument is accepted but not kept.
class ZiaStepperInteractiveType(override val type: String = stepper, action: StepperAction? = null, val minValue: Int? = null, val maxValue: Int? = null) : InteractiveType(type) {
    /**
     * These three values name the outcome of a stepper change.
     */
    enum class StepperAction : Serializable {
        INCREMENT, DECREMENT, FAIL;
    }
}
