package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** The design system's check box: a Material check box in the theme's check box style. */
open class SushiCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    /** Tints the box with [color] in every state. */
    fun setControlColor(color: Int) {
        buttonTintList = ColorStateList.valueOf(color)
    }
}
