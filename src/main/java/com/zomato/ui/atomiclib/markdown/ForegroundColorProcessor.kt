/*
 * Turns markup such as {#FF0000|Sale} into coloured text, with group 2 as the colour and group 4
 * as the text.
 */
package com.zomato.ui.atomiclib.markdown

import android.text.style.ForegroundColorSpan

class ForegroundColorProcessor(override val regexVersion: Int) : RegexSpanProcessor(
    colorRegexV3 = "(\\{)(.+?)(\\|)((.|\\n)+?)(\\})",
    colorRegexDefault = "(\\{)(.+?)(\\|)(.+?)(\\})",
    colorGroup = 2,
    spanGroup = 4,
    regexVersion = regexVersion
) {
    override fun createSpan(color: Int): Any {
        return ForegroundColorSpan(color)
    }
}
