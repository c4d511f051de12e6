package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils

object StepperConfig {
    /** Whether the stepper shows the separator between its icons and count (a bool resource). */
    private val SHOW_SEPARATOR_VIEW: Int = R.bool.show_separator_view

    /** Whether home steppers get the extra padding (a bool resource). */
    private val ADD_HOME_PADDING_ENABLED: Int = R.bool.add_home_padding_enabled

    /** Milliseconds that stepper taps are debounced by (an integer resource). */
    private val STEPPER_DEBOUNCE_DELAY: Int = R.integer.stepper_debounce_delay

    /**
     * Read once from resources; later resource changes are not seen.
     */
    val cachedValueL: Lazy<Boolean> = lazy {
        ResourceUtils.getBoolean(SHOW_SEPARATOR_VIEW)
    }

    val cachedValueU: Lazy<Boolean> = lazy {
        ResourceUtils.getBoolean(ADD_HOME_PADDING_ENABLED)
    }

    /**
     * Debounce delay read as an integer resource and cached after first access.
     */
    val cachedValueBB: Lazy<Int> = lazy {
        ResourceUtils.getInt(STEPPER_DEBOUNCE_DELAY)
    }

    /**
     * The label of a stepper with nothing in the cart: the same add label that the stepper
     * dimensions keep, so both change together.
     */
    val zeroStateText: String
        get() = StepperDimens.labelText

    /**
     * Icon-font code of the stepper's add (plus) button, the one that StepperDefaultsFactory
     * reads for the add icon.
     */
    val primaryIconCode: String
        get() = ResourceUtils.getString(R.string.qd_icon_font_add)

    /**
     * Icon-font code of the stepper's remove (minus) button.
     */
    val secondaryIconCode: String
        get() = ResourceUtils.getString(R.string.qd_icon_font_remove)
}
