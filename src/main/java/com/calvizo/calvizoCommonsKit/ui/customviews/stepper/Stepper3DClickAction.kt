/*
 * Wraps a Stepper3D click as a plain (View) -> Unit function: kind 0 calls onDecrementClicked with
 * the clicked view, and any other kind calls onIncrementClicked.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.view.View

class Stepper3DClickAction(
    val stepper: Stepper3D,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 ->
                with(stepper) {
                    onDecrementClicked(
                        view,
                    )
                }
            else -> with(stepper) { onIncrementClicked(view) }
        }
    }
}
