package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * The design system's text view: text in the theme's font families (fontFamilyRegular,
 * fontFamilyBold, ...) chosen by weight ([textFontWeight], 100 to 800), with icons beside the text
 * sized by [getStartIconSize] and [getEndIconSize] when a subclass gives them.
 */
open class SushiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

    /** The font weight (100 thin to 800 extra bold); setting it applies the theme's font of that weight. */
    var textFontWeight: Int = REGULAR_WEIGHT
        @JvmName("updateTextFontWeight") set(value) {
            field = value
            ThemeUtils.getFontFromAttr(fontAttrFor(value), context)?.let { typeface = it }
        }

    /** Sets [textFontWeight]. */
    fun setTextFontWeight(weight: Int) {
        textFontWeight = weight
    }

    /** Sets the font by family name (a system family such as "sans-serif-medium"); null keeps the font. */
    fun setTextFontFamily(value: String?) {
        if (value.isNullOrEmpty()) return
        typeface = Typeface.create(value, Typeface.NORMAL)
    }

    /** The size in pixels of an icon drawn before the text, or null for the text's size. */
    open fun getStartIconSize(): Int? = null

    /** The size in pixels of an icon drawn after the text, or null for the text's size. */
    open fun getEndIconSize(): Int? = null

    companion object {
        const val REGULAR_WEIGHT = 400

        /** The theme attribute that holds the font of [weight]. */
        @JvmStatic
        fun fontAttrFor(weight: Int): Int = when (weight) {
            100 -> R.attr.fontFamilyThin
            200 -> R.attr.fontFamilyExtraLight
            300 -> R.attr.fontFamilyLight
            500 -> R.attr.fontFamilyMedium
            600 -> R.attr.fontFamilySemiBold
            700 -> R.attr.fontFamilyBold
            800 -> R.attr.fontFamilyExtraBold
            else -> R.attr.fontFamilyRegular
        }
    }
}
