package com.calvizo.bistro.callbacks.consumerappsdk.ui

import com.calvizo.bistro.R

class BistroUICallback {

    /**
     * Handle styles.
     *
     * @see [R.style]
     *
     * @param style The current theme. Used to differentiate the text appearance between themes.
     * @return The text appearance style resource id, or null if the theme has none.
     */
    fun resolveTextAppearance(id: Int, style: String?): Int? {
        // The id is ignored; only the exact style name "retro" maps to a style, and null or any
        // other name gives null.
        return if (style == "retro") R.style.TextAppearance_Retro else null
    }
}
