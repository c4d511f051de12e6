/*
 * Sets up an icon view as one of a stepper's two buttons, with kind 0 getting the increment icon
 * code and any other kind the decrement one. Both branches follow the same rules: the passed
 * colour is used when present, otherwise green 700. The font size is "300" for a SMALL stepper and
 * "600" for every other size. The stepper is read only for its size, and only at the moment the
 * function runs, so a size change takes effect on the next invocation.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDimens
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

class StepperIconBinder(
    val stepper: Stepper,
    private val color: ColorData?,
    private val kind: Int,
) : Function1<CalvizoIconView, Unit> {
    override fun invoke(iconView: CalvizoIconView) {
        when (kind) {
            0 ->
                iconView.setIconData(
                    IconData(
                        _code = StepperDimens.incrementIconCode,
                        color = color ?: ColorData("green", "700"),
                        fontSize =
                            when (
                                stepper.size
                            ) {
                                StepperSize.SMALL -> "300"
                                else -> "600"
                            },
                    ),
                )
            else ->
                iconView.setIconData(
                    IconData(
                        _code = StepperDimens.decrementIconCode,
                        color = color ?: ColorData("green", "700"),
                        fontSize =
                            when (
                                stepper.size
                            ) {
                                StepperSize.SMALL -> "300"
                                else -> "600"
                            },
                    ),
                )
        }
    }
}
