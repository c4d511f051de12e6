package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The cart [Stepper] drawn raised: its container rests lifted off its background by
 * [RAISED_TRANSLATION_X], [RAISED_TRANSLATION_Y] and sinks onto it while pressed. Touches go
 * through [StepperTouchListener] (kind 0), which presses the container down, runs the increment
 * or decrement click on release and lifts it again; at zero count every part of the stepper
 * increments, otherwise only the two icons respond.
 */
class Stepper3D @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : Stepper(context, attrs, defStyleAttr, defStyleRes) {

    /** Presses the container and increments on release. */
    val incrementTouchListener: View.OnTouchListener by lazy {
        Stepper3DFactory(this, 0).invoke() as View.OnTouchListener
    }

    /** Presses the container and decrements on release. */
    val decrementTouchListener: View.OnTouchListener by lazy {
        Stepper3DFactory(this, 1).invoke() as View.OnTouchListener
    }

    override fun hideAndReset() {
        super.hideAndReset()
        binding.stepperContainer.translationX = RAISED_TRANSLATION_X
        binding.stepperContainer.translationY = RAISED_TRANSLATION_Y
    }

    override fun updateTouchListeners() {
        with(binding) {
            // Click listeners would fire a second time besides the touch listeners' own clicks.
            stepperContainer.setOnClickListener(null)
            tvTitle.setOnClickListener(null)
            iconIncrement.inflatedView?.setOnClickListener(null)
            iconDecrement.inflatedView?.setOnClickListener(null)
            if (isCountZero) {
                stepperContainer.setOnTouchListener(incrementTouchListener)
                tvTitle.setOnTouchListener(incrementTouchListener)
                iconIncrement.inflatedView?.setOnTouchListener(incrementTouchListener)
                iconDecrement.inflatedView?.setOnTouchListener(incrementTouchListener)
            } else {
                stepperContainer.setOnTouchListener(null)
                tvTitle.setOnTouchListener(null)
                iconIncrement.inflatedView?.setOnTouchListener(incrementTouchListener)
                iconDecrement.inflatedView?.setOnTouchListener(decrementTouchListener)
            }
        }
    }

    companion object {
        /** Read by the Java factories when they first touch this class; carries no setting. */
        const val CLASS_INIT = 0

        /** The container's resting offset over its background, as the touch listener restores it. */
        const val RAISED_TRANSLATION_X = -6.0f
        const val RAISED_TRANSLATION_Y = -9.0f
    }
}
