/*
 * Bridges stepper button events to the option view: each callback stores a new
 * ZiaStepperInteractiveType in interactiveData.type, replacing the previous one, and add and
 * remove also report a delta of +1 or -1 to the count listener.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperInteractionListener(
    private val stepper: ZStepper,
    private val optionView: ZiaMultiSelectOptionView
) : ZStepper.StepperInterface {

    override fun onAddClick() {
        with(stepper) {
            // The count changes before the type is built, so going from 2 to 3 records INCREMENT
            // with currentCount 3.
            count += 1
            optionView.countListener?.onCountChanged(1)
            optionView.interactiveData.type = ZiaStepperInteractiveType(
                action = ZiaStepperInteractiveType.StepperAction.INCREMENT,
                currentCount = count
            )
        }
    }

    override fun onRemoveClick() {
        with(stepper) {
            count -= 1
            optionView.countListener?.onCountChanged(-1)
            optionView.interactiveData.type = ZiaStepperInteractiveType(
                action = ZiaStepperInteractiveType.StepperAction.DECREMENT,
                currentCount = count
            )
        }
    }

    override fun onMaxCountReached() {
        optionView.interactiveData.type = ZiaStepperInteractiveType(
            action = ZiaStepperInteractiveType.StepperAction.FAIL,
            currentCount = stepper.count
        )
    }
}
