package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

/** The design system's radio button: a Material radio button in the theme's radio button style. */
open class SushiRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    /** The colour of the radio circle, checked or not (the button's tint). */
    var controlColor: Int = 0
        set(value) {
            field = value
            buttonTintList = android.content.res.ColorStateList.valueOf(value)
        }
}
