/*
 * Switch whose thumb and track are tinted from two color pairs, one for the checked state and one
 * for the unchecked state. The attribute constructors read the four colors from XML, fall back to
 * library colors, and then call applyTint. The context-only constructor skips loading, so all four
 * colors are still 0 when the tint is applied. Calling loadColors alone changes nothing on screen
 * until applyTint runs again.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit

class ZSwitch : SwitchCompat {
    private var checkedButtonColor: Int = 0
    private var uncheckedButtonColor: Int = 0
    private var checkedTrackColor: Int = 0
    private var uncheckedTrackColor: Int = 0

    constructor(context: Context) : super(context) {
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadColors(context, attrs)
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadColors(context, attrs)
        applyTint()
    }

    fun loadColors(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled once all colors are read.
        val attributeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZSwitch)

        checkedButtonColor =
            attributeArray.getColor(
                R.styleable.ZSwitch_checkedButtonColor,
                ContextCompat.getColor(context,R.color.color_green)
            )
        uncheckedButtonColor =
            attributeArray.getColor(
                R.styleable.ZSwitch_uncheckedButtonColor,
                ContextCompat.getColor(context, R.color.color_light_grey)
            )
        checkedTrackColor =
            attributeArray.getColor(
                R.styleable.ZSwitch_checkedTrackColor,
                ContextCompat.getColor(context, R.color.color_disabled_grey)
            )
        uncheckedTrackColor =
            attributeArray.getColor(
                R.styleable.ZSwitch_uncheckedTrackColor,
                ContextCompat.getColor(context, R.color.color_disabled_grey)
            )
        attributeArray.recycle()
    }

    fun applyTint() {

        // Each state row lines up by index with the color arrays below. Row 0 matches when the
        // switch is not checked, and row 1 matches when it is checked.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked
                intArrayOf(android.R.attr.state_checked)  // checked
        )

        val thumbColors = intArrayOf(
                uncheckedButtonColor,
                checkedButtonColor
        )

        val trackColors = intArrayOf(
                uncheckedTrackColor,
                checkedTrackColor
        )
        // Any exception while tinting is logged instead of thrown, so view creation does not fail
        // over tinting. The thumb may already be tinted when the track call throws.
        try {
            thumbDrawable.setTintList(ColorStateList(states, thumbColors))
            trackDrawable.setTintList(ColorStateList(states, trackColors))
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }
    }
}
