/*
 * Forwards a view click to a BaseStepper: kind 0 calls onIncrementClicked and any other kind calls
 * onDecrementClicked, which is the reverse of the kind mapping in Stepper3DClickAction.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.view.View

class StepperClickListener(
    val stepper: BaseStepper,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 ->
                with(stepper) {
                    onIncrementClicked(
                        v,
                    )
                }
            else ->
                with(stepper) {
                    onDecrementClicked(
                        v,
                    )
                }
        }
    }
}
