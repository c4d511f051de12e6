package payments.zomato.paymentkit.nativeotp.view

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Draws the text it covers in [color]; used to colour a clickable link over its whole length.
 */
class HighlightSpan(private val color: Int) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
    }
}
