/*
 * A one-shot layout listener that fits a ZTextView's current text into its laid-out width and
 * appends ellipsisSuffix. On the first layout change it measures the text with a Paint set to the
 * view's text size. If the text width plus reservedWidth exceeds the view width times
 * maxWidthFraction, it trims the text; otherwise it only appends the suffix. It detaches itself in
 * both branches.
 */
package com.zomato.ui.lib.utils

import android.graphics.Paint
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

class TextEllipsizeOnLayoutListener(
    val textView: ZTextView,
    val maxWidthFraction: Int,
    val reservedWidth: Int,
    val ellipsisSuffix: String
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        var processedText = textView.text.toString()
        val availableWidth: Int = textView.width
        val textSize = textView.textSize

        val textPaint = Paint()
        textPaint.textSize = textSize
        if (textPaint.measureText(processedText).toInt() + reservedWidth > availableWidth * maxWidthFraction) {
            // Drop trailing characters until the text plus the reserved width fits
            while (processedText.isNotEmpty() && Paint().apply { this.textSize = textSize }
                .measureText(processedText).toInt() + reservedWidth > availableWidth * maxWidthFraction) {
                processedText = processedText.substring(0, processedText.length - 1).trim()
            }

            // Beyond the fitted length, ten more characters plus the suffix length are cut to make
            // room for the dots and suffix. For example, 30 fitted characters with a 5-character
            // suffix keep 15, then add "..." and the suffix. If sub is not positive, the fitted
            // text is set with no dots or suffix.
            val sub = processedText.length - ellipsisSuffix.length - 10
            if (sub > 0) {
                processedText = processedText.substring(0, sub).trim()
                processedText = processedText + "..." + ellipsisSuffix
            }

            textView.text = processedText
            // Detaching after trimming stops the set text from triggering a second trim.
            textView.removeOnLayoutChangeListener(this)
        } else {
            // Text that already fits gets the suffix once, then this listener detaches.
            textView.text = processedText + ellipsisSuffix
            textView.removeOnLayoutChangeListener(this)
        }
    }
}
