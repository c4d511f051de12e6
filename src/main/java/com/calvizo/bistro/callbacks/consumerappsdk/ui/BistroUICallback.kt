package com.calvizo.bistro.callbacks.consumerappsdk.ui

import com.calvizo.bistro.R

class BistroUICallback {

    /**
     * Handle styles: the text appearance whose fontFamily a text view of the given font family
     * uses (CalvizoTextView reads the font from it).
     *
     * @see [R.style]
     *
     * @param id The font weight asked for.
     * @param style The font family (theme). Used to differentiate the text appearance between themes.
     * @return The text appearance style resource id, or null if the theme has none.
     */
    fun getFontFamilyForWeight(id: Int, style: String?): Int? {
        // The id is ignored; only the exact style name "retro" maps to a style, and null or any
        // other name gives null.
        return if (style == "retro") R.style.TextAppearance_Retro else null
    }
}
