package com.zomato.ui.atomiclib.molecules

/**
 * The accessibility actions of [ZStepper]: mode 0 adds an item and mode 1 removes one, through the
 * stepper's [ZStepper.StepperInterface]; a null interface does nothing.
 */
class StepperAccessibilityAction(
    private val stepperInterface: ZStepper.StepperInterface?,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> stepperInterface?.onAddClick()
            else -> stepperInterface?.onRemoveClick()
        }
    }
}
