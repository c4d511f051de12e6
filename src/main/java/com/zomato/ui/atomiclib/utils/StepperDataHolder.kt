package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.stepper.StepperData

/**
 * Interface implemented by components that expose their [StepperData].
 */
interface StepperDataHolder {

    // Exposes the current StepperData held by the implementing component or view in snippet
    val snippetStepperData: StepperData?

}
