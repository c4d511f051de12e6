/*
 * Turns ZStepper add, remove and max-count events into calls on the presenter's listener, plus a
 * tracking call. Each event first checks presenter.isStepperEnabled, and each reads the cart item
 * and stepper data that the presenter's last bind stored.
 */
package com.zomato.ui.lib.organisms.snippets.stepper

import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperClickListener(
    val presenter: StepperPresenter,
    val onClickAction: (() -> Unit)?,
) : ZStepper.StepperInterface {
    override fun onAddClick() {
        if (presenter.isStepperEnabled()) {
            // The custom action replaces the default increment only when both the lambda and the
            // stepper data's clickAction are non-null. In that case the method returns early, and
            // no tracking event is sent.
            if (onClickAction == null || presenter.holder.stepperData?.clickAction == null) {
                presenter.holder.cartItem?.let { presenter.listener?.onMetadataInterfaceStepperIncrementClicked(it) }
            } else {
                onClickAction.invoke()
                return
            }
            presenter.trackStepperEvent(1)
        } else {
            // Only an add tap reports a disabled stepper; a remove tap or max-count event while
            // disabled does nothing.
            presenter.onActionFailedDeferred?.invoke(
                presenter.holder.stepperData?.activeState as? StepperState.DisabledState
            )
        }
    }

    override fun onMaxCountReached() {
        if (presenter.isStepperEnabled()) {
            presenter.holder.cartItem?.let { presenter.listener?.onMaxQuantityAdded(it) }
            // A max-count event is tracked as an increment, with 1 as the action type.
            presenter.trackStepperEvent(1)
        }
    }

    override fun onRemoveClick() {
        if (presenter.isStepperEnabled()) {
            presenter.holder.cartItem?.let { presenter.listener?.onMetadataInterfaceStepperDecrementClicked(it) }
            presenter.trackStepperEvent(2)
        }
    }
}
