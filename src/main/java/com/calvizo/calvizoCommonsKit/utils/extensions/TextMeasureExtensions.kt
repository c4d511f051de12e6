package com.calvizo.calvizoCommonsKit.utils.extensions

import android.text.StaticLayout
import android.widget.TextView

/**
 * The height of one line of this view's text at its current text size, with its line spacing.
 */
fun TextView.getLineHeightMeasure(): Float = lineHeight.toFloat()

/**
 * The height this view's text takes when it wraps at the view's inner width, at the current text
 * size and line spacing; 0 before the view has a width.
 */
fun TextView.getWidthMeasure(): Float {
    val availableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
    if (availableWidth <= 0) return 0f
    val content: CharSequence = text ?: ""
    val layout = StaticLayout.Builder.obtain(content, 0, content.length, paint, availableWidth)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .build()
    return layout.height.toFloat()
}
