package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.zomato.sushilib.R
import com.zomato.sushilib.utils.theme.ThemeUtils

/**
 * A text view that shows icons of the design system's icon font: its text is an icon code, drawn in
 * the theme's icon font (fontFamilyIcon), else the bundled wasabicons font.
 */
open class SushiIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        typeface = ThemeUtils.getFontFromAttr(R.attr.fontFamilyIcon, context)
            ?: ResourcesCompat.getFont(context, R.font.wasabicons)
        includeFontPadding = false
    }
}
