/*
 * Holds a stepper view's data and wires its events. bind stores the cart item and stepper data in
 * the holder, applies color configs and the data to the ZStepper, and then installs a
 * StepperClickListener. That listener calls back into isStepperEnabled, trackStepperEvent,
 * listener and onActionFailedDeferred, so bind must run before taps can be handled. handlePayload
 * updates count or max count in place, without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.stepper

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BaseInteraction
import com.zomato.ui.atomiclib.data.interfaces.CountPayload
import com.zomato.ui.atomiclib.data.interfaces.MaxCountPayload
import com.zomato.ui.atomiclib.data.interfaces.StepperPayload
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

open class StepperPresenter(view: View) {
    val holder = StepperViewHolder(view)
    var listener: BaseInteraction? = null

    /** Told, with the stepper's disabled state, when an add tap comes while the stepper is disabled. */
    var onActionFailedDeferred: ((StepperState.DisabledState?) -> Unit)? = null

    open class StepperViewHolder(val view: View) {
        /**
         * findViewById gives null when the view has no dish_stepper, so every use goes through a
         * null-safe call.
         */
        val stepper = view.findViewById<ZStepper>(R.id.dish_stepper)
        var stepperData: ZStepperData? = null
        var cartItem: ActionDataProvider? = null
    }

    fun bind(
        cartItem: ActionDataProvider?,
        stepperData: ZStepperData?,
        interaction: BaseInteraction?,
        colorConfig: ZStepperV2.ColorConfig? = null,
        zeroColorConfig: ZStepperV2.ColorConfig? = null,
        enabledNZColorConfig: ZStepperV2.ColorConfig? = null,
        additionClickAction: (() -> Unit)? = null,
        onActionFailedDeferred: ((StepperState.DisabledState?) -> Unit)? = null,
    ) {
        this.onActionFailedDeferred = onActionFailedDeferred
        holder.cartItem = cartItem
        holder.stepperData = stepperData
        // The stepper's count always follows the cart quantity; a null cart item or quantity gives
        // 0. This changes the passed stepperData object itself.
        holder.stepperData?.count = cartItem?.quantity ?: 0

        val stepper = holder.stepper
        stepper?.apply {
            colorConfig?.let {
                // The base color config is applied only when the caller passes one.
                ImageUtils.setColorConfig(context, this, holder.stepperData?.colorConfig, it)
            }
            // Zero and non-zero color configs only reach the V2 view, and only when versionedView
            // is present.
            versionedView?.let { stepperV2 ->
                zeroColorConfig?.let { cZ ->
                    stepperV2.setEnabledZeroColorConfig(cZ)
                }
                enabledNZColorConfig?.let { cNZ ->
                    stepperV2.setEnabledNonZeroColorConfig(cNZ)
                }
            }
        }

        // The data is set after the colors are configured.
        stepper?.let { ViewUtils2.setStepperData(it, stepperData) }
        listener = interaction
        // A new click listener is made on each bind, so the latest additionClickAction applies.
        holder.stepper?.stepperInterface = StepperClickListener(this, additionClickAction)
    }

    /**
     * No active state counts as enabled. Any state other than EnabledState, such as DisabledState,
     * disables the stepper.
     */
    fun isStepperEnabled(): Boolean =
        holder.stepperData?.activeState == null ||
            holder.stepperData?.activeState is StepperState.EnabledState

    /**
     * Tracks the state of a stepper
     *
     * @param actionType the action that is performed on the stepper: 1 for an increment, 2 for a decrement
     */
    fun trackStepperEvent(actionType: Int) {
        val count = holder.stepperData?.count ?: 0
        mapOf("var5" to count, "var6" to actionType)
        AtomicLibInit.createTrackingProvider()?.trackWithDataProvider(holder.stepperData)
    }

    /**
     * CountPayload rereads the cart quantity into both the view and the stored data, with 0 if it
     * is missing. MaxCountPayload changes only the view's maxCount. Other payloads are ignored.
     */
    fun handlePayload(payload: StepperPayload) {
        when (payload) {
            is CountPayload -> {
                holder.stepper?.count = holder.cartItem?.quantity ?: 0
                holder.stepperData?.count = holder.cartItem?.quantity ?: 0
            }
            is MaxCountPayload -> holder.stepper?.maxCount = payload.maxCount
            else -> return
        }
    }
}
