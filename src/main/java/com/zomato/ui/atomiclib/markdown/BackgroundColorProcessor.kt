/*
 * Turns markup such as ==#FF0000|Sale== into background-coloured text, with group 2 as the colour
 * and group 4 as the text.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.style.BackgroundColorSpan

class BackgroundColorProcessor(override val regexVersion: Int) : RegexSpanProcessor(
    colorRegexV3 = "(==)(.+?)(\\|)((.|\\n)+?)(==)",
    colorRegexDefault = "(==)(.+?)(\\|)(.+?)(==)",
    colorGroup = 2,
    spanGroup = 4,
    regexVersion = regexVersion
) {
    override fun createSpan(color: Int): Any {
        return BackgroundColorSpan(color)
    }
}
