package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * Creates a [Stepper3D] only when the stub is inflated, so a card without a stepper keeps it out of
 * the hierarchy.
 */
class Stepper3DViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<Stepper3D>(context, attrs, defStyleAttr, defStyleRes) {
    override fun createView(context: Context): Stepper3D = Stepper3D(context)
}
