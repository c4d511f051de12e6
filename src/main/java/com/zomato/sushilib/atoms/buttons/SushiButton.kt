package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.button.MaterialButton
import com.zomato.sushilib.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * The design system's button: a MaterialButton of one of three types ([TYPE_SOLID] filled with
 * [buttonColor], [TYPE_OUTLINE] stroked with it, [TYPE_TEXT] only its text in it) and three sizes.
 */
open class SushiButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(ctx, attrs, defStyleAttr) {

    /** The type index (0 solid, 1 outline, 2 text) last applied; setting it applies the type. */
    var buttonType: Int = TYPE_SOLID
        @JvmName("updateButtonType") set(value) {
            field = value
            applyButtonType()
        }

    /** The size index (0 large, 1 medium, 2 small) last applied; setting it sizes the text. */
    var buttonDimension: Int = SIZE_MEDIUM
        @JvmName("updateButtonDimension") set(value) {
            field = value
            val textSizeRes = when (value) {
                SIZE_LARGE -> R.dimen.sushi_textsize_500
                SIZE_SMALL -> R.dimen.sushi_textsize_200
                else -> R.dimen.sushi_textsize_300
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
        }

    /**
     * The fill colour of a solid button and the stroke and text colour of the other types;
     * setting it applies it.
     */
    var buttonColor: Int = ThemeUtils.getThemeColor(R.attr.themeColor500, ctx)
        @JvmName("updateButtonColor") set(value) {
            field = value
            applyButtonType()
        }

    init {
        isAllCaps = false
        applyButtonType()
    }

    /** Sets the type: 0 solid, 1 outline, 2 text. */
    fun setButtonType(type: Int) {
        buttonType = type
    }

    /** Sets the size: 0 large, 1 medium, 2 small (the text size follows). */
    fun setButtonDimension(dimension: Int) {
        buttonDimension = dimension
    }

    /** Sets the button's colour: the fill of a solid button, the stroke and text of the others. */
    fun setButtonColor(color: Int) {
        buttonColor = color
    }

    /** Sets the text's font weight (100 thin to 800 extra bold): the theme's font of that weight. */
    fun setTextFontWeight(weight: Int) {
        ThemeUtils.getFontFromAttr(SushiTextView.fontAttrFor(weight), context)?.let { typeface = it }
    }

    /** Shows the text again (subclasses that hold richer text put it back here). */
    open fun refreshText() {
        text = text
    }

    /** Applies [buttonColor] for the current type. */
    private fun applyButtonType() {
        when (buttonType) {
            TYPE_SOLID -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                strokeWidth = 0
                setTextColor(Color.WHITE)
            }
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(buttonColor)
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                setTextColor(buttonColor)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
                setTextColor(buttonColor)
            }
        }
    }

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2
        const val SIZE_LARGE = 0
        const val SIZE_MEDIUM = 1
        const val SIZE_SMALL = 2

        /** Shows [button]'s text again, after its data changed. */
        @JvmStatic
        fun refreshText(button: SushiButton) = button.refreshText()

        /** Measures and lays out [button] again, after its text changed. */
        @JvmStatic
        fun refreshLayout(button: SushiButton) = button.requestLayout()
    }
}
