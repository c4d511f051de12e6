package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

// The action argument is accepted but not kept; currentCount is the stepper count when the type
// was built.
class ZiaStepperInteractiveType(override val type: String = stepper, action: StepperAction? = null, val minValue: Int? = null, val maxValue: Int? = null, val currentCount: Int? = null) : InteractiveType(type) {
    /**
     * These three values name the outcome of a stepper change.
     */
    enum class StepperAction : Serializable {
        INCREMENT, DECREMENT, FAIL;
    }
}
